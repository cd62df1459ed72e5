/*
 * Feeds a RecyclerView with a news list: row 0 is always an extension banner, then the news items,
 * with an optional back-to-top row inserted after the first headerPosition items and a footer row
 * produced by a null placeholder while more items load. getItemViewType picks a layout for each
 * row from the item's cover count and ratio, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder maps the adapter position back to a list index before filling text, read state,
 * tags and images. The list is the caller's own object and is changed in place by setLoadingMore,
 * so the caller and adapter share it and must agree on when notify calls happen. Images go through
 * loadImages or direct Glide calls that share one RequestOptions and one cross-fade factory.
 * Clicks are reported through OnNewsClickListener with list indexes rather than adapter positions.
 */
package cn.com.jt11.trafficnews.plugins.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.greendao.gen.LookNewsDao;
import cn.com.jt11.trafficnews.common.view.filletImageView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Keeps the same list reference the constructor receives, so items added or removed by the caller
 * show up here after the caller notifies the adapter.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassifiedNewsBean.DataBean.NewsListBean> newsList;
    private LayoutInflater inflater;
    /**
     * -1 means no back-to-top row; any other value is the number of list items shown before that
     * row. For example, 5 puts the row at adapter position 6.
     */
    private int headerPosition = -1;
    /**
     * Called directly from click handlers without a null check, so it must be set before any row
     * is clicked.
     */
    OnNewsClickListener listener;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; each value must
     * differ from the others or two layouts would share one holder pool.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_IMG3 = 3;
    private static final int TYPE_BACK_TOP=5;
    private static final int TYPE_FOOTER=4;
    private static final int TYPE_BIG_IMG=8;
    private static final int TYPE_EXTENSION=7;
    /**
     * Only while this is true does a null list entry count as the footer row.
     */
    private boolean isLoadingMore;
    /**
     * 0 keeps the size from the layout XML; any other value is applied to titles in sp at bind
     * time.
     */
    private int textSize;
    /**
     * Compared with a fixed channel id when the extension row is bound to decide whether its image
     * is shown and clickable.
     */
    private String channelId;

    /**
     * Built once and reused for every image load. optionalTransform applies the circle crop only
     * when the decoded resource is a WebpDrawable and leaves other resource types as they are.
     */
    private RequestOptions requestOptions;
    /**
     * 500 ms fade between the placeholder and the loaded image, shared by all loads.
     */
    private DrawableCrossFadeFactory crossFadeFactory;
    /**
     * Read-history table; a row whose newsId matches an item marks that item as already read.
     */
    private final LookNewsDao lookNewsDao;

    /**
     * sectionState=1:回顶部刷新项之前
     * sectionState=2:回顶部刷新项位置
     * sectionState=3:回顶部刷新项之后
     */
    private int sectionState=0;

    /**
     * The position arguments are list indexes: onItemClick gets the index of the tapped news item,
     * onBackTopClick gets headerPosition and onExtensionClick gets -1.
     */
    public interface OnNewsClickListener {
        void onItemClick(View view, int position);
        void onBackTopClick(View view,int position);
        void onExtensionClick(View view,int position);
    }

    /**
     * Reads the DAO from the application singleton, so BaseApplication must have built its
     * DaoSession before any adapter is created.
     */
    public NewsAdapter(Context context, List<ClassifiedNewsBean.DataBean.NewsListBean> newsList, OnNewsClickListener listener,String channelId) {
        this.context = context;
        this.newsList = newsList;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.channelId=channelId;
        lookNewsDao = BaseApplication.getInstance().getDaoSession().getLookNewsDao();
        // Glide's CircleCrop is wrapped so it can run on animated WebP frames too.
        requestOptions=new RequestOptions()
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        crossFadeFactory=new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
    }
    /**
     * With TYPE_NORMAL the first URL goes into the single image of a NewsItemViewHolder or
     * BigImgViewHolder; with TYPE_IMG3 the first three URLs go into the three image views. Any
     * exception, such as a null list or fewer than three URLs in the three-image case, is caught
     * and printed, so the row keeps whatever images had loaded before the failure.
     */
    private void loadImages(RecyclerView.ViewHolder holder,List<String> urls,int type){
        try {
            if(type==TYPE_NORMAL){
                if(holder instanceof NewsItemViewHolder){
                    ((NewsItemViewHolder)holder).image.setVisibility(View.VISIBLE);
                    // The image is made visible even when the list is empty; it is cleared then.
                    if(urls.size()>0){
                        // Loading into a recycled view makes Glide cancel that view's earlier
                        // request, so an old picture is not shown in the wrong row.
                        Glide.with(context)
                                .load(urls.get(0))
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                                .into(((NewsItemViewHolder) holder).image);
                    }else{
                        // Clearing cancels any pending load and empties the view, so a recycled
                        // holder does not keep the previous row's picture.
                        Glide.with(context).clear(((NewsItemViewHolder) holder).image);
                    }
                }else if(holder instanceof BigImgViewHolder){
                    ((BigImgViewHolder)holder).image.setVisibility(View.VISIBLE);
                    // Same steps as the NewsItemViewHolder case, on the big image view.
                    if(urls.size()>0){
                        Glide.with(context)
                                .load(urls.get(0))
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                                .into(((BigImgViewHolder) holder).image);
                    }else{
                        Glide.with(context).clear(((BigImgViewHolder) holder).image);
                    }
                }
            }else if(type==TYPE_IMG3){
                // The cast assumes the caller passes an Img3ViewHolder; urls.get(1) and
                // urls.get(2) throw when the list is shorter, and the catch below absorbs that.
                Glide.with(context)
                    .load(urls.get(0))
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(((NewsAdapter.Img3ViewHolder) holder).image1);
                Glide.with(context)
                    .load(urls.get(1))
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(((NewsAdapter.Img3ViewHolder) holder).image2);
                Glide.with(context)
                    .load(urls.get(2))
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .into(((NewsAdapter.Img3ViewHolder) holder).image3);
            }
        }catch (Exception e){
            // Failures are only printed; the caller goes on binding the rest of the row.
            e.printStackTrace();
        }
    }
    /**
     * The click handlers read this field when a click happens, so replacing it also redirects rows
     * that are already bound.
     */
    public void setItemClickListener(OnNewsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Turning it on appends a null placeholder and refreshes everything; the null becomes the
     * footer row. Turning it off removes the placeholder only when it is the last element and
     * calls no notify method, so the caller's next notification updates the view.
     */
    public void setLoadingMore(boolean isLoadingMore){
        this.isLoadingMore = isLoadingMore;
        if(isLoadingMore){
            // Requires a non-null, mutable list. Two calls with true in a row append two nulls,
            // and a later call with false removes only one of them.
            newsList.add(null);
            notifyDataSetChanged();
        }else {
            // Guards an empty or null list before reading the last element.
            if(newsList!=null&&newsList.size()>0){
                if(newsList.get(newsList.size()-1)==null){
                    newsList.remove(newsList.size()-1);
                }
            }
        }
    }

    /**
     * One extra row for the extension banner and one more for the back-to-top row when it exists.
     * With 10 items that gives 11 rows, or 12 when headerPosition is 3.
     */
    @Override
    public int getItemCount() {
        if (headerPosition > -1) {
            return newsList.size() + 2;
        }
        return newsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This returns before sectionState is touched.
        if(position==0){
            return TYPE_EXTENSION;
        }
        // Rows after the back-top row are offset by 2. With headerPosition 3: position 2 reads
        // index 1, position 4 is the back-top row, and position 5 reads index 3.
        if(headerPosition>-1){
            if((position-1)<headerPosition){
                sectionState=1;
                // Checks run in a fixed order: footer placeholder, then three covers, then ratio
                // "1", then the normal layout.
                if(isLoadingMore&&newsList.get(position-1)==null){
                    return TYPE_FOOTER;
                }else if(newsList.get(position-1).getCoverNum()==3) {
                    return TYPE_IMG3;
                }else if(!TextUtils.isEmpty(newsList.get(position-1).getRatio())){
                    if(newsList.get(position-1).getRatio().equals("1")){
                        return TYPE_BIG_IMG;
                    }else {
                        return TYPE_NORMAL;
                    }
                }else {
                    return TYPE_NORMAL;
                }
            }else if((position-1)==headerPosition){
                sectionState=2;
                return TYPE_BACK_TOP;
            }else {
                sectionState=3;
                // Same checks as above, on the item two places back, because the banner and the
                // back-top row both come before it.
                if(isLoadingMore&&newsList.get(position-2)==null){
                    return TYPE_FOOTER;
                }else if(newsList.get(position-2).getCoverNum()==3) {
                    return TYPE_IMG3;
                }else if(!TextUtils.isEmpty(newsList.get(position-2).getRatio())){
                    if(newsList.get(position-2).getRatio().equals("1")){
                        return TYPE_BIG_IMG;
                    }else {
                        return TYPE_NORMAL;
                    }
                }else {
                    return TYPE_NORMAL;
                }
            }
        }else {
            // With no back-top row, every news row at position p reads list index p-1. For
            // example, position 1 reads index 0.
            sectionState=1;
            if(isLoadingMore&&newsList.get(position-1)==null){
                return TYPE_FOOTER;
            } else if(newsList.get(position-1).getCoverNum()==3) {
                return TYPE_IMG3;
            }else if(!TextUtils.isEmpty(newsList.get(position-1).getRatio())){
                if(newsList.get(position-1).getRatio().equals("1")){
                    return TYPE_BIG_IMG;
                }else {
                    return TYPE_NORMAL;
                }
            }else {
                return TYPE_NORMAL;
            }
        }
    }

    /**
     * Pass -1 to remove the row. Everything is rebound because every row after the new position
     * moves by one.
     */
    public void setHeaderPosition(int position) {
        headerPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Sets no notify call, so only rows bound after this call get the new size.
     */
    public void setTextSize(int textSize){
        this.textSize=textSize;
    }


    /**
     * Dispatches on the holder's class rather than the view type. Each part of a row is wrapped in
     * its own try, so a failure in one part, such as images, does not stop the title, tags or
     * click handler from being bound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The list index comes from position and headerPosition. Rows after the back-top row are
        // offset by 2 (extension row plus back-top row), and all other rows by 1.
        final int newsIndex;
        // Example with headerPosition 3: position 6 gives 6-1=5, which is greater than 3, so
        // newsIndex is 4; position 2 gives newsIndex 1.
        if(headerPosition>-1&&(position-1)>headerPosition){
            newsIndex = position-2;
        }else {
            newsIndex = position-1;
        }
        // Single-image or text-only rows; the content type decides which of the image, the outside
        // label and the video overlay are visible.
        if (holder instanceof NewsItemViewHolder) {
            //内容类型
            try {
                ClassifiedNewsBean.DataBean.NewsListBean listBean=newsList.get(newsIndex);
                /**文章类型
                 * 1:纯文本
                 * 2:单图
                 * 4：视频*/
                String type=listBean.getContentType();
                // A null content type throws here, and the catch leaves these views as the
                // recycled holder had them; codes other than 1 to 4 also leave them unchanged.
                if(type.equals("1")){
                    ((NewsItemViewHolder)holder).outside.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).image.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).playLayout.setVisibility(View.GONE);
                }else if(type.equals("2")){
                    ((NewsItemViewHolder)holder).outside.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).playLayout.setVisibility(View.GONE);
                    // The image is made visible inside loadImages and cleared there when the list
                    // is empty.
                    List<String> url=listBean.getThumbnailUrls();
                    loadImages((NewsItemViewHolder)holder,url,TYPE_NORMAL);
                }else if(type.equals("3")){
                    ((NewsItemViewHolder)holder).outside.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder)holder).playLayout.setVisibility(View.GONE);
                    // A cover count of 0 hides the image even when thumbnail URLs are present.
                    if(newsList.get(newsIndex).getCoverNum()==0){
                        ((NewsItemViewHolder)holder).image.setVisibility(View.GONE);
                    }else{
                        ((NewsItemViewHolder)holder).image.setVisibility(View.VISIBLE);
                        loadImages(holder,listBean.getThumbnailUrls(),TYPE_NORMAL);
                    }
                }else if(type.equals("4")){
                    ((NewsItemViewHolder)holder).image.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder)holder).outside.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).playLayout.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder)holder).playTime.setText(newsList.get(newsIndex).getDuring());
                    // Video rows load the first thumbnail directly rather than through loadImages
                    // and show the duration text in the play overlay.
                    if(newsList.get(newsIndex).getThumbnailUrls().size()>0){
                        Glide.with(context)
                                .load(newsList.get(newsIndex).getThumbnailUrls().get(0))
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                                .into(((NewsItemViewHolder)holder).image);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //已读
            try {
                // Queries the read-history table for rows with this item's id: none gives the dark
                // unread color, any gives grey. The query runs on each bind, on the thread
                // RecyclerView binds on.
                if (lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(newsIndex).getId())).list().size() == 0) {
                    ((NewsItemViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                } else {
                    ((NewsItemViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //推荐
            try {
                // An empty or "0" flag shows the publish time; any other value shows the recommend
                // label in its place.
                if (!TextUtils.isEmpty(newsList.get(newsIndex).getColumnTopFlag())) {
                    if (newsList.get(newsIndex).getColumnTopFlag().equals("0")) {
                        ((NewsItemViewHolder) holder).recommend.setVisibility(View.GONE);
                        ((NewsItemViewHolder) holder).time.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsItemViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                        ((NewsItemViewHolder) holder).time.setVisibility(View.GONE);
                    }
                } else {
                    ((NewsItemViewHolder) holder).recommend.setVisibility(View.GONE);
                    ((NewsItemViewHolder) holder).time.setVisibility(View.VISIBLE);
                }
                // Non-empty titles are parsed as HTML so that markup in the title is rendered; an
                // empty or null title is set as it is.
                if(!TextUtils.isEmpty(newsList.get(newsIndex).getTitle())){
                    ((NewsItemViewHolder) holder).title.setText(Html.fromHtml(newsList.get(newsIndex).getTitle()));
                }else {
                    ((NewsItemViewHolder) holder).title.setText(newsList.get(newsIndex).getTitle());
                }
                ((NewsItemViewHolder) holder).author.setText(newsList.get(newsIndex).getAcount());
                ((NewsItemViewHolder) holder).time.setText(newsList.get(newsIndex).getPublishTime());
                //评论
                ((NewsItemViewHolder) holder).commentCount.setText("" + newsList.get(newsIndex).getCommentNum());
                // A count of 0 or less hides the whole comment block, even though the text was
                // already set above.
                if (newsList.get(newsIndex).getCommentNum() > 0) {
                    ((NewsItemViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder) holder).commentCount.setText("" + newsList.get(newsIndex).getCommentNum());
                } else {
                    ((NewsItemViewHolder) holder).commentLayout.setVisibility(View.GONE);
                }
                //字号
                if(textSize!=0){
                    ((NewsItemViewHolder) holder).title.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                }
                //标签
                if(newsList.get(newsIndex).getTagList()!=null&&newsList.get(newsIndex).getTagList().size()>0){
                    ((NewsItemViewHolder) holder).tags.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder) holder).tags.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false));
                    // A new TagAdapter and LinearLayoutManager are created on every bind, so the
                    // tags always reflect the item currently bound.
                    TagAdapter adapter=new TagAdapter(context, newsList.get(newsIndex).getTagList());
                    ((NewsItemViewHolder) holder).tags.setAdapter(adapter);
                    adapter.setClickListener(new TagAdapter.OnTagClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                }else {
                    ((NewsItemViewHolder) holder).tags.setVisibility(View.GONE);
                }

                //事件
                ((NewsItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the newsIndex computed when the row was last bound, not a value
                        // derived again at click time.
                        listener.onItemClick(v, newsIndex);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(holder instanceof Img3ViewHolder){
            // Three-image rows: only content types 2 and 3 load images, and 3 also shows the
            // outside label; other types leave the images as they were.
            try{
                ClassifiedNewsBean.DataBean.NewsListBean listBean=newsList.get(newsIndex);
                String type=listBean.getContentType();
                if(type.equals("2")){
                    ((NewsAdapter.Img3ViewHolder) holder).outside.setVisibility(View.GONE);
                    // Needs at least three thumbnail URLs; with fewer, the catch in loadImages
                    // leaves the later image views unloaded.
                    loadImages(holder,listBean.getThumbnailUrls(),TYPE_IMG3);
                }else if(type.equals("3")){
                    ((NewsAdapter.Img3ViewHolder) holder).outside.setVisibility(View.VISIBLE);
                    loadImages(holder,listBean.getThumbnailUrls(),TYPE_IMG3);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //标题
            try {
                // Same read-state coloring as the single-image rows, using the shared DAO.
                if(lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(newsIndex).getId())).list().size()==0){
                    ((NewsAdapter.Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#333333"));
                }else {
                    ((NewsAdapter.Img3ViewHolder) holder).title.setTextColor(Color.parseColor("#afafaf"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Same flag rule: empty or "0" shows the time, anything else shows the recommend
                // label.
                if(!TextUtils.isEmpty(newsList.get(newsIndex).getColumnTopFlag())){
                    if(newsList.get(newsIndex).getColumnTopFlag().equals("0")){
                        ((NewsAdapter.Img3ViewHolder) holder).recommend.setVisibility(View.GONE);
                        ((NewsAdapter.Img3ViewHolder) holder).time.setVisibility(View.VISIBLE);
                    }else{
                        ((NewsAdapter.Img3ViewHolder) holder).recommend.setVisibility(View.VISIBLE);
                        ((NewsAdapter.Img3ViewHolder) holder).time.setVisibility(View.GONE);
                    }
                }else{
                    ((NewsAdapter.Img3ViewHolder) holder).recommend.setVisibility(View.GONE);
                    ((NewsAdapter.Img3ViewHolder) holder).time.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(newsList.get(newsIndex).getTitle())){
                    ((Img3ViewHolder) holder).title.setText(Html.fromHtml(newsList.get(newsIndex).getTitle()));
                }else{
                    ((Img3ViewHolder) holder).title.setText(newsList.get(newsIndex).getTitle());
                }
                ((Img3ViewHolder) holder).author.setText(newsList.get(newsIndex).getAcount());
                ((Img3ViewHolder) holder).time.setText(newsList.get(newsIndex).getPublishTime());
                ((Img3ViewHolder) holder).commentCount.setText(""+newsList.get(newsIndex).getCommentNum());
                // Hides the comment block when the count is 0 or less.
                if(newsList.get(newsIndex).getCommentNum()>0){
                    ((Img3ViewHolder) holder).commentLayout.setVisibility(View.VISIBLE);
                    ((Img3ViewHolder) holder).commentCount.setText(""+newsList.get(newsIndex).getCommentNum());
                }else{
                    ((Img3ViewHolder) holder).commentLayout.setVisibility(View.GONE);
                }
                //字号
                if(textSize!=0){
                    ((NewsAdapter.Img3ViewHolder) holder).title.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                }
                //标签
                if(newsList.get(newsIndex).getTagList()!=null&&newsList.get(newsIndex).getTagList().size()>0){
                    ((NewsAdapter.Img3ViewHolder) holder).tags.setVisibility(View.VISIBLE);
                    ((NewsAdapter.Img3ViewHolder) holder).tags.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false));
                    // Built again on every bind, as in the single-image rows.
                    TagAdapter adapter=new TagAdapter(context, newsList.get(newsIndex).getTagList());
                    ((NewsAdapter.Img3ViewHolder) holder).tags.setAdapter(adapter);
                    adapter.setClickListener(new TagAdapter.OnTagClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                }else {
                    ((NewsAdapter.Img3ViewHolder) holder).tags.setVisibility(View.GONE);
                }
                //点击事件
                ((NewsAdapter.Img3ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the list index captured at bind time.
                        listener.onItemClick(v, newsIndex);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(holder instanceof BigImgViewHolder){
            //内容类型
            try {
                // Big-image rows follow the same content-type rules as single-image rows, except
                // that they have no separate play overlay.
                ClassifiedNewsBean.DataBean.NewsListBean listBean=newsList.get(newsIndex);
                /**文章类型
                 * 1:纯文本
                 * 2:单图
                 * 4：视频*/
                String type=listBean.getContentType();
                if(type.equals("1")){
                    ((BigImgViewHolder)holder).outside.setVisibility(View.GONE);
                    ((BigImgViewHolder)holder).image.setVisibility(View.GONE);
                }else if(type.equals("2")){
                    ((BigImgViewHolder)holder).outside.setVisibility(View.GONE);
                    List<String> url=listBean.getThumbnailUrls();
                    loadImages((BigImgViewHolder)holder,url,TYPE_NORMAL);
                }else if(type.equals("3")){
                    ((BigImgViewHolder)holder).outside.setVisibility(View.VISIBLE);
                    if(newsList.get(newsIndex).getCoverNum()==0){
                        ((BigImgViewHolder)holder).image.setVisibility(View.GONE);
                    }else{
                        ((BigImgViewHolder)holder).image.setVisibility(View.VISIBLE);
                        loadImages(holder,listBean.getThumbnailUrls(),TYPE_NORMAL);
                    }
                }else if(type.equals("4")){
                    ((BigImgViewHolder)holder).image.setVisibility(View.VISIBLE);
                    ((BigImgViewHolder)holder).outside.setVisibility(View.GONE);
                    // Sets the duration text only when the holder has a duration view.
                    if(((BigImgViewHolder)holder).duration!=null){
                        ((BigImgViewHolder)holder).duration.setText(newsList.get(newsIndex).getDuring());
                    }
                    // With no thumbnail the image is cleared, so the recycled view shows nothing
                    // rather than the previous item's picture.
                    if(newsList.get(newsIndex).getThumbnailUrls().size()>0){
                        Glide.with(context)
                                .load(newsList.get(newsIndex).getThumbnailUrls().get(0))
                                .apply(requestOptions)
                                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                                .into(((BigImgViewHolder)holder).image);
                    }else{
                        Glide.with(context).clear(((BigImgViewHolder)holder).image);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            //标题颜色
            try {
                // Same read-state check as the other row types.
                if(lookNewsDao.queryBuilder().where(LookNewsDao.Properties.newsId.eq(newsList.get(newsIndex).getId())).list().size()==0){
                    ((BigImgViewHolder)holder).title.setTextColor(Color.parseColor("#333333"));
                }else {
                    ((BigImgViewHolder)holder).title.setTextColor(Color.parseColor("#afafaf"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Same recommend and time switching as the other row types.
                if(!TextUtils.isEmpty(newsList.get(newsIndex).getColumnTopFlag())){
                    if(newsList.get(newsIndex).getColumnTopFlag().equals("0")){
                        ((BigImgViewHolder)holder).recommend.setVisibility(View.GONE);
                        ((BigImgViewHolder)holder).time.setVisibility(View.VISIBLE);
                    }else{
                        ((BigImgViewHolder)holder).recommend.setVisibility(View.VISIBLE);
                        ((BigImgViewHolder)holder).time.setVisibility(View.GONE);
                    }
                }else{
                    ((BigImgViewHolder)holder).recommend.setVisibility(View.GONE);
                    ((BigImgViewHolder)holder).time.setVisibility(View.VISIBLE);
                }
                if(!TextUtils.isEmpty(newsList.get(newsIndex).getTitle())){
                    ((BigImgViewHolder)holder).title.setText(Html.fromHtml(newsList.get(newsIndex).getTitle()));
                }else{
                    ((BigImgViewHolder)holder).title.setText(newsList.get(newsIndex).getTitle());
                }
                ((BigImgViewHolder)holder).author.setText(newsList.get(newsIndex).getAcount());
                ((BigImgViewHolder)holder).time.setText(newsList.get(newsIndex).getPublishTime());
                ((BigImgViewHolder)holder).commentCount.setText(""+newsList.get(newsIndex).getCommentNum());
                // Hides the comment block for counts of 0 or less.
                if(newsList.get(newsIndex).getCommentNum()>0){
                    ((BigImgViewHolder)holder).commentLayout.setVisibility(View.VISIBLE);
                    ((BigImgViewHolder)holder).commentCount.setText(""+newsList.get(newsIndex).getCommentNum());
                }else{
                    ((BigImgViewHolder)holder).commentLayout.setVisibility(View.GONE);
                }
                //字号
                if(textSize!=0){
                    ((BigImgViewHolder)holder).title.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                }
                //标签
                if(newsList.get(newsIndex).getTagList()!=null&&newsList.get(newsIndex).getTagList().size()>0){
                    ((BigImgViewHolder)holder).tags.setVisibility(View.VISIBLE);
                    ((BigImgViewHolder)holder).tags.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false));
                    // Tag list and layout manager are rebuilt on each bind.
                    TagAdapter adapter=new TagAdapter(context, newsList.get(newsIndex).getTagList());
                    ((BigImgViewHolder)holder).tags.setAdapter(adapter);
                    adapter.setClickListener(new TagAdapter.OnTagClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                }else {
                    ((BigImgViewHolder)holder).tags.setVisibility(View.GONE);
                }
                //点击事件
                ((BigImgViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the list index captured when the row was bound.
                        listener.onItemClick(v, newsIndex);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(holder instanceof BackTopViewHolder){
            ((BackTopViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position argument is headerPosition, since this row sits at
                    // headerPosition+1.
                    listener.onBackTopClick(v, newsIndex);
                }
            });
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder)holder).title.setText("～这是我的底线了～");
        }else if(holder instanceof ExtensionViewHolder){
            // At position 0, newsIndex is -1 and never a valid list index; the extension
            // click passes it through unchanged. Only the channel whose id equals this constant
            // gets a clickable image, and every other channel hides it.
            if(channelId!=null&&channelId.equals("672799545498796032")){
                ((ExtensionViewHolder)holder).image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       listener.onExtensionClick(v,newsIndex);
                    }
                });
            }else {
                ((ExtensionViewHolder)holder).image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each view type maps to its own layout; TYPE_NORMAL and any unknown value fall through to the
     * standard single-image layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG3) {
            View view=inflater.inflate(R.layout.news_recycle_item_img3, parent, false);
            return new Img3ViewHolder(view);
        }else if (viewType == TYPE_BACK_TOP) {
            View view=inflater.inflate(R.layout.item_back_top_refresh, parent, false);
            return new BackTopViewHolder(view);
        }else if(viewType==TYPE_FOOTER){
            View view= inflater.inflate(R.layout.video_detail_recycle_item_footer, parent, false);
            return new FooterViewHolder(view);
        }else if(viewType==TYPE_EXTENSION){
            View view= inflater.inflate(R.layout.news_extension, parent, false);
            return new ExtensionViewHolder(view);
        }else if(viewType==TYPE_BIG_IMG){
            View view= inflater.inflate(R.layout.news_big_img_recycle_item, parent, false);
            return new BigImgViewHolder(view);
        }
        // Default path for TYPE_NORMAL rows.
        View view = inflater.inflate(R.layout.news_recycle_item, parent, false);
        return new NewsItemViewHolder(view);
    }
    /**
     * Looks up the row's child views once so that binding does not search the view tree again;
     * playLayout and playTime are only shown for video rows.
     */
    public static class NewsItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title, author, time,commentCount,recommend,playTime,outside;
        public ImageView image;
        public AutoRelativeLayout commentLayout,playLayout;
        public RecyclerView tags;
        public NewsItemViewHolder(View view) {
            super(view);
            // Runs on the inflated row before its children are looked up.
            AutoUtils.g(view);
            title = view.findViewById(R.id.news_item_title);
            author = view.findViewById(R.id.news_item_name);
            time = view.findViewById(R.id.news_item_time);
            commentCount = view.findViewById(R.id.news_item_pinglun_text);
            commentLayout = view.findViewById(R.id.news_item_comment);
            image=view.findViewById(R.id.news_item_img);
            recommend=view.findViewById(R.id.news_item_recommend);
            outside=view.findViewById(R.id.news_item_outside);
            playLayout=view.findViewById(R.id.play);
            playTime=view.findViewById(R.id.play_time);
            tags=view.findViewById(R.id.news_item_tags);
        }
    }
    /**
     * Holds three image views filled in order from the first three thumbnail URLs.
     */
    public static class Img3ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, author, time,commentCount,recommend,outside;
        public ImageView image1,image2,image3;
        public AutoRelativeLayout commentLayout;
        public RecyclerView tags;
        public Img3ViewHolder(View view) {
            super(view);
            AutoUtils.g(view);
            title = view.findViewById(R.id.news_item_img3_title);
            author = view.findViewById(R.id.news_item_img3_name);
            time = view.findViewById(R.id.news_item_img3_time);
            commentCount = view.findViewById(R.id.news_item_img3_pinglun_text);
            commentLayout = view.findViewById(R.id.news_item_img3_comment);
            image1=view.findViewById(R.id.news_item_img3_img1);
            image2=view.findViewById(R.id.news_item_img3_img2);
            image3=view.findViewById(R.id.news_item_img3_img3);
            recommend=view.findViewById(R.id.news_item_img3_recommend);
            outside=view.findViewById(R.id.news_item_img3_outside);
            tags=view.findViewById(R.id.news_item_img3_tags);
        }
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to its adapter; its only view is
     * the footer text.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public FooterViewHolder(View view) {
            super(view);
            title=view.findViewById(R.id.footer_title);
        }
    }

    /**
     * Holds no child views; the click handler is attached to itemView in onBindViewHolder.
     */
    public static class BackTopViewHolder extends RecyclerView.ViewHolder {
        public BackTopViewHolder(View view) {
            super(view);
            AutoUtils.g(view);
        }
    }
    /**
     * Uses the same ids as the single-image layout for its title and tags but its own ids for the
     * other fields, so both layouts must keep those two ids.
     */
    public class BigImgViewHolder extends RecyclerView.ViewHolder{
        public TextView title,author,time,commentCount,recommend,duration,outside;
        public AutoRelativeLayout commentLayout,topRefreshLayout;
        public ImageView image;
        public RecyclerView tags;
        public BigImgViewHolder(View view) {
            super(view);
            AutoUtils.g(view);
            title = view.findViewById(R.id.news_item_title);
            author = view.findViewById(R.id.news_item_big_img_name);
            time = view.findViewById(R.id.news_item_big_img_time);
            commentCount = view.findViewById(R.id.news_item_big_img_pinglun_text);
            commentLayout = view.findViewById(R.id.news_item_big_img_comment);
            image=view.findViewById(R.id.news_item_big_img);
            recommend=view.findViewById(R.id.news_item_big_img_recommend);
            outside=view.findViewById(R.id.news_item_big_img_outside);
            topRefreshLayout=view.findViewById(R.id.top_refresh);
            tags=view.findViewById(R.id.news_item_tags);
        }
    }

    /**
     * Holds the banner image that is hidden for every channel but one.
     */
    public class ExtensionViewHolder extends RecyclerView.ViewHolder{
        public filletImageView image;
        public ExtensionViewHolder(View view) {
            super(view);
            AutoUtils.g(view);
            image=view.findViewById(R.id.news_extension_img);
        }
    }
}
