/*
 * Holds a paged message list: a result code and description wrap a data part that carries page
 * numbers and counts plus a list of message items. Each item mixes text fields with int flags such
 * as isRead and isImgMsg, while isLink is text. No member computes or checks anything; getters
 * return what setters stored. The list is returned as the same reference, so changes made through
 * it show up in the bean.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.message;

import java.util.List;

/**
 *  消息列表bean
 */
public class MessageListBean {

    /**
     * Null until set, so check resultCode or null before reading data.
     */
    private DataBean data;
    private String resultCode;
    private String resultDesc;

    public DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public static class DataBean {

        /**
         * Null, not empty, when never set, so a loop over getList() needs a null check first.
         */
        private List<ListBean> list;
        /**
         * The four paging ints default to 0 and are stored as given, and nothing checks that
         * pages, total and pageSize agree. With total 45 and pageSize 20, the bean holds whatever
         * pages value was set, not a computed 3.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        private int total;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One message item; its id is a String, while category and concernStatus are ints that
         * read 0 when not set.
         */
        public static class ListBean {

            /**
             * businessId and id are separate String fields with no link in code.
             */
            private String businessId;
            private int category;
            private String commentContent;
            private int concernStatus;
            /**
             * concernUserId and concernStatus are stored independently, and setting one leaves the
             * other as it was.
             */
            private String concernUserId;
            private String content;
            private String coverImg;
            private String detailUrl;
            private String headImg;
            private String id;
            /**
             * isImgMsg and isRead are ints, so an unset value reads 0, while isLink is a String
             * and reads null. Code that tests these three must use the matching type.
             */
            private int isImgMsg;
            private String isLink;
            private int isRead;
            /**
             * msgDate and receiveTimeStr are both kept as plain text; no date parsing or time zone
             * handling happens here.
             */
            private String msgDate;
            private String nickName;
            private String rankCode;
            private String receiveTimeStr;
            private String sender;
            private String title;
            /**
             * type is text while category is an int, so the two are compared in different ways.
             */
            private String type;

            public String getBusinessId() {
                return businessId;
            }

            public int getCategory() {
                return category;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public int getConcernStatus() {
                return concernStatus;
            }

            public String getConcernUserId() {
                return concernUserId;
            }

            public String getContent() {
                return content;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getId() {
                return id;
            }

            public int getIsImgMsg() {
                return isImgMsg;
            }

            public String getIsLink() {
                return isLink;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getMsgDate() {
                return msgDate;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRankCode() {
                return rankCode;
            }

            public String getReceiveTimeStr() {
                return receiveTimeStr;
            }

            public String getSender() {
                return sender;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public void setConcernStatus(int concernStatus) {
                this.concernStatus = concernStatus;
            }

            public void setConcernUserId(String concernUserId) {
                this.concernUserId = concernUserId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Setters store values without range checks, so any int, including a negative one, is
             * accepted.
             */
            public void setIsImgMsg(int isImgMsg) {
                this.isImgMsg = isImgMsg;
            }

            public void setIsLink(String isLink) {
                this.isLink = isLink;
            }

            /**
             * Setting isRead only changes this object; nothing in the bean reports the change
             * elsewhere.
             */
            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setMsgDate(String msgDate) {
                this.msgDate = msgDate;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRankCode(String rankCode) {
                this.rankCode = rankCode;
            }

            public void setReceiveTimeStr(String receiveTimeStr) {
                this.receiveTimeStr = receiveTimeStr;
            }

            public void setSender(String sender) {
                this.sender = sender;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
