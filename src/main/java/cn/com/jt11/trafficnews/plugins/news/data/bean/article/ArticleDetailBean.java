/*
 * Holds one article's detail data: author fields, like and comment counts, cover and video fields,
 * the content and a list of thumbnail addresses. Every field has a plain getter and setter, and
 * nothing is checked or computed. Counts and the like flag are ints, so they read 0 when unset,
 * while every other field is a String or list that reads null. The account field is reached only
 * through getAcount and setAcount, whose names differ from the field's.
 */
package cn.com.jt11.trafficnews.plugins.news.data.bean.article;

import java.util.ArrayList;

/**
 * 文章详情（详情接口 data.infos）
 */
public class ArticleDetailBean {
    private String id;
    private String title;
    private String account;
    private String userId;
    private String headImg;
    private String rankCode;
    /**
     * A String, unlike likeFlag, which is an int; code comparing the two must treat them
     * differently.
     */
    private String attentionFlag;
    /**
     * An int, so an unset flag cannot be told apart from 0.
     */
    private int likeFlag;
    private int likesNum;
    private int commentNum;
    private String contentType;
    /**
     * Kept as a String here, while the list item bean in the classified-news package holds
     * coverNum as an int.
     */
    private String coverNum;
    private String coverUrl;
    private String coverImgUrl;
    private String during;
    private String classifyName;
    private String url;
    private String showDetailUrl;
    private String outVideoLink;
    private String videoUrl;
    private String videoCover;
    private String content;
    /**
     * The setter stores the given list itself, so later changes to that list show through the
     * getter.
     */
    private ArrayList<String> thumbnailUrls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor is spelled getAcount, not getAccount, so lookups by the field's name will not
     * find it.
     */
    public String getAcount() {
        return account;
    }

    public void setAcount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(String attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCoverNum() {
        return coverNum;
    }

    public void setCoverNum(String coverNum) {
        this.coverNum = coverNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getDuring() {
        return during;
    }

    public void setDuring(String during) {
        this.during = during;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShowDetailUrl() {
        return showDetailUrl;
    }

    public void setShowDetailUrl(String showDetailUrl) {
        this.showDetailUrl = showDetailUrl;
    }

    public String getOutVideoLink() {
        return outVideoLink;
    }

    public void setOutVideoLink(String outVideoLink) {
        this.outVideoLink = outVideoLink;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getThumbnailUrls() {
        return thumbnailUrls;
    }

    public void setThumbnailUrls(ArrayList<String> thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }
}
