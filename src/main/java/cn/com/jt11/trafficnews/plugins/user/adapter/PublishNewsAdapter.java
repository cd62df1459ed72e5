/*
 * Binds a list of published-news entries to a RecyclerView with two row layouts. Entries whose
 * cover count parses to 3 get a three-image row. All others get a row that switches between
 * text-only, single-image and multi-image arrangements by content type. getItemViewType picks the
 * layout, and onCreateViewHolder inflates it and gives the holder a reference to this adapter.
 * onBindViewHolder then fills the title, column name, time, status badge, thumbnails and red
 * marker from the entry at that position. Row taps are wired once, in each holder's constructor,
 * and reach the caller through this adapter's listener field.
 */
package cn.com.jt11.trafficnews.plugins.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PublishNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes produced by getItemViewType and tested by onCreateViewHolder. TYPE_IMG3 is
     * chosen only when the cover count parses to 3; TYPE_NORMAL covers every other count and every
     * entry whose count cannot be parsed.
     */
    private static final int TYPE_NORMAL=1;
    private static final int TYPE_IMG3=3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so entries the caller adds appear once the caller notifies the adapter; a
     * null list is shown as zero rows.
     */
    private List<PublishNewsListBean.DataBean.PageListBean> newsList;
    /**
     * Each adapter keeps its own listener; the holders reach it through the adapter that created
     * them.
     */
    private NewsItemClickListener itemClickListener;

    public static interface NewsItemClickListener {
        public void onItemClick(View view, int position);
    }
     /**
      * Puts the status badge drawable on the given view. "0", "1" and "2" all map to the same
      * under-review drawable, while "3", "4" and "5" each have their own. Because the literal is
      * on the left of each equals, a null status matches nothing and sets no image, as does any
      * other value, so the view keeps the image it already showed.
      */
     private void setStatusImage(ImageView imageView,String status){
         //审核中
         if ("0".equals(status)||"1".equals(status)||"2".equals(status)) {
            imageView.setImageResource(R.drawable.user_publish_auditeding);
             //审核不通过
         }else if("3".equals(status)){
            imageView.setImageResource(R.drawable.user_publish_audited_nopass);
             //审核通过
         }else if("4".equals(status)){
            imageView.setImageResource(R.drawable.user_publish_audited_pass);
             //已下线
         }else if("5".equals(status)){
            imageView.setImageResource(R.drawable.user_publish_downline);
         }
    }

    public void setOnItemClickListener(NewsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public PublishNewsAdapter(Context context, List<PublishNewsListBean.DataBean.PageListBean> newsList) {
        this.context = context;
        this.newsList = newsList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // The cover count arrives as a string and is parsed here. "3" returns TYPE_IMG3, and
            // "1" or "0" return TYPE_NORMAL. Null or "abc" throw NumberFormatException, which the
            // catch below logs before falling through to TYPE_NORMAL; the broad catch treats any
            // other failure the same way.
            int coverNum=Integer.parseInt(newsList.get(position).getCoverNum());
            if (coverNum==3) {
                return TYPE_IMG3;
            }else {
                return TYPE_NORMAL;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class mirrors the view type, so an entry whose cover count is 3 always takes
        // the second branch whatever its content type, and the content-type branches below only
        // see other counts.
        if (holder instanceof NewsViewHolder) {
            final NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.titleView.setText(newsList.get(position).getTitle());
            newsViewHolder.nameView.setText(newsList.get(position).getColumnName());
            newsViewHolder.timeView.setText(newsList.get(position).getPublishTime());

            //contentType为1纯文本
            if ("1".equals(newsList.get(position).getContentType())) {
                // Content type "1" is a text-only row: the thumbnail and the image-side badge are
                // hidden, and the badge is drawn in stateTextView instead. Each branch sets the
                // visibility of the views it uses because holders are recycled between entries of
                // different types. A content type other than "1", "2" or "3" skips all three
                // branches and leaves visibility as last set on this holder.
                newsViewHolder.imgView.setVisibility(View.GONE);
                newsViewHolder.stateImageView.setVisibility(View.GONE);
                newsViewHolder.stateTextView.setVisibility(View.VISIBLE);
                newsViewHolder.outsideView.setVisibility(View.GONE);
                setStatusImage(newsViewHolder.stateTextView,newsList.get(position).getStatus());

            //contentType为2单图
            }else if ("2".equals(newsList.get(position).getContentType())){
                // Content type "2" is a single-image row: the thumbnail and the image-side badge
                // show, while the text-side badge and the outside label hide.
                newsViewHolder.imgView.setVisibility(View.VISIBLE);
                newsViewHolder.stateImageView.setVisibility(View.VISIBLE);
                newsViewHolder.stateTextView.setVisibility(View.GONE);
                newsViewHolder.outsideView.setVisibility(View.GONE);
                // Only the first thumbnail URL is loaded, and a null or empty URL list starts no
                // load.
                if (newsList.get(position).getThumbnailUrls()!=null && newsList.get(position).getThumbnailUrls().size()>0) {
                    // optionalTransform registers the circle crop only for WebpDrawable results,
                    // so WebP images are cropped to a circle and other decoded formats load
                    // without that transform.
                    RequestOptions requestOptions = new RequestOptions()
                            .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
                    Glide.with(context).load(newsList.get(position).getThumbnailUrls().get(0))
                            .apply(requestOptions).into(newsViewHolder.imgView);
                }

                setStatusImage(newsViewHolder.stateImageView,newsList.get(position).getStatus());

            //contentType为3多图
            }else if ("3".equals(newsList.get(position).getContentType())){

                // Content type "3" shows the outside label, then lays out by cover count. Entries
                // whose count parses to 3 were sent to ImgThreeViewHolder, so only other counts
                // reach here. "0" gives a text-style row with the badge in stateTextView; anything
                // else, such as "1", shows the first thumbnail with the badge in stateImageView.
                newsViewHolder.outsideView.setVisibility(View.VISIBLE);
                 //0没有缩略图,1单图,3三图
                 if ("0".equals(newsList.get(position).getCoverNum())){
                     newsViewHolder.imgView.setVisibility(View.GONE);
                     newsViewHolder.stateImageView.setVisibility(View.GONE);
                     newsViewHolder.stateTextView.setVisibility(View.VISIBLE);

                     setStatusImage(newsViewHolder.stateTextView,newsList.get(position).getStatus());

                 }else {
                     newsViewHolder.imgView.setVisibility(View.VISIBLE);
                     newsViewHolder.stateImageView.setVisibility(View.VISIBLE);
                     newsViewHolder.stateTextView.setVisibility(View.GONE);

                     if (newsList.get(position).getThumbnailUrls()!=null && newsList.get(position).getThumbnailUrls().size()>0) {
                         RequestOptions requestOptions = new RequestOptions()
                                 .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
                         Glide.with(context).load(newsList.get(position).getThumbnailUrls().get(0))
                                 .apply(requestOptions).into(newsViewHolder.imgView);
                     }

                     setStatusImage(newsViewHolder.stateImageView,newsList.get(position).getStatus());
                 }
            }

            // The red marker shows only when clickView equals "0"; null and every other value hide
            // it, and both branches set visibility so a recycled row is reset.
            if ("0".equals(newsList.get(position).getClickView())) {
                newsViewHolder.redView.setVisibility(View.VISIBLE);
            }else {
                newsViewHolder.redView.setVisibility(View.GONE);
            }

        }else if(holder instanceof ImgThreeViewHolder){
            // Three-image rows fill the same text fields and status badge but skip the
            // content-type logic and the outside label.
            final ImgThreeViewHolder newsViewHolder=(ImgThreeViewHolder)holder;
            newsViewHolder.titleView.setText(newsList.get(position).getTitle());
            newsViewHolder.nameView.setText(newsList.get(position).getColumnName());
            newsViewHolder.timeView.setText(newsList.get(position).getPublishTime());

            // Each get call throws if the URL list is null or shorter than three, and the catch
            // stops the remaining loads without ending the bind. For example, with two URLs
            // img1View and img2View get loads and get(2) throws IndexOutOfBoundsException. The
            // status badge and red marker below are still set.
            try {
                RequestOptions requestOptions = new RequestOptions()
                        .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
                Glide.with(context).load(newsList.get(position).getThumbnailUrls().get(0))
                        .apply(requestOptions).into(((ImgThreeViewHolder) holder).img1View);
                Glide.with(context).load(newsList.get(position).getThumbnailUrls().get(1))
                        .apply(requestOptions).into(((ImgThreeViewHolder) holder).img2View);
                Glide.with(context).load(newsList.get(position).getThumbnailUrls().get(2))
                        .apply(requestOptions).into(((ImgThreeViewHolder) holder).img3View);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            setStatusImage(newsViewHolder.stateImageView,newsList.get(position).getStatus());
            if ("0".equals(newsList.get(position).getClickView())) {
                newsViewHolder.redView.setVisibility(View.VISIBLE);
            }else {
                newsViewHolder.redView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type selects the layout. The back-reference is assigned right after
        // construction, before RecyclerView attaches the row and can deliver a tap to the holder's
        // click listener.
        if (viewType==TYPE_IMG3){
            ImgThreeViewHolder imgThreeViewHolder = new ImgThreeViewHolder(inflater.inflate(R.layout.publish_news_recycle_item_img3, parent, false));
            imgThreeViewHolder.adapter = this;
            return imgThreeViewHolder;
        }else {
            View view = inflater.inflate(R.layout.publish_recycle_item, parent, false);
            NewsViewHolder newsViewHolder = new NewsViewHolder(view);
            newsViewHolder.adapter = this;
            return newsViewHolder;
        }
    }

    /**
     * 普通模式或者单图
     * 0没有缩略图,1单图,3三图
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView redView;
        public TextView nameView;
        public TextView timeView;
        public TextView titleView;
        public TextView outsideView;
        public ImageView imgView;
        /**
         * An ImageView that holds the status badge in rows without a thumbnail; stateImageView
         * holds it when a thumbnail is shown.
         */
        public ImageView stateTextView;
        public ImageView stateImageView;
        private PublishNewsAdapter adapter;

        public NewsViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            titleView = (TextView) itemView.findViewById(R.id.publish_recycle_item_title);
            nameView = (TextView) itemView.findViewById(R.id.publish_recycle_item_name);
            timeView = (TextView) itemView.findViewById(R.id.publish_recycle_item_time);
            imgView = (ImageView) itemView.findViewById(R.id.publish_recycle_item_img);
            stateImageView = (ImageView) itemView.findViewById(R.id.publish_recycle_item_state);
            redView = (TextView) itemView.findViewById(R.id.publish_recycle_item_red);
            stateTextView = (ImageView) itemView.findViewById(R.id.publish_recycle_item_state_text);
            outsideView = (TextView) itemView.findViewById(R.id.publish_recycle_item_outside);


            // The click listener is set once per holder. The adapter's listener field is read at
            // click time, so a listener set after holders exist still takes effect. getPosition()
            // is also read at click time, not at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.itemClickListener.onItemClick(view,getPosition());
                }
            });
        }


    }

    /***
     * 三图
     */
    public static class ImgThreeViewHolder extends RecyclerView.ViewHolder {
        public TextView redView;
        public TextView nameView;
        public TextView timeView;
        public TextView titleView;
        public ImageView img1View;
        public ImageView img2View;
        public ImageView img3View;
        public ImageView stateImageView;
        private PublishNewsAdapter adapter;


        public ImgThreeViewHolder(View itemView) {
            super(itemView);
            AutoUtils.g(itemView);
            titleView = (TextView) itemView.findViewById(R.id.news_item_img3_title);
            nameView = (TextView) itemView.findViewById(R.id.news_item_img3_name);
            timeView = (TextView) itemView.findViewById(R.id.news_item_img3_time);
            img1View = (ImageView) itemView.findViewById(R.id.news_item_img3_img1);
            img2View = (ImageView) itemView.findViewById(R.id.news_item_img3_img2);
            img3View = (ImageView) itemView.findViewById(R.id.news_item_img3_img3);
            stateImageView = (ImageView) itemView.findViewById(R.id.publish_recycle_item3_state);
            redView = (TextView) itemView.findViewById(R.id.publish_recycle_item3_red);

            // Same routing as NewsViewHolder: the adapter, its listener and the holder's position
            // are all read when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.itemClickListener.onItemClick(view,getPosition());
                }
            });
        }
    }
}
