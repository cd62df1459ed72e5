/*
 * Response model for an invite-friends result: a result code and description, plus a nested data
 * part. That part describes the invite (code, code URL, head image and money totals), the invited
 * friends and the available share options. Every field is plain storage filled through setters,
 * except that FriendsBean is built through its two-argument constructor. Nothing is derived,
 * validated or copied, and each list getter returns the stored list itself.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends;

import java.util.List;

public class InvitingFriendsBean {

    /**
     * Stays null until setData is called, so callers reading nested values through getData() must
     * handle a missing data part.
     */
    private DataBean data;
    /**
     * Kept as a string; the class does not interpret its value.
     */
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
        private String codeUrl;
        /**
         * Holds whatever list was set, or null if none was; getFriends returns this same list, so
         * changes made through it show up here.
         */
        private List<FriendsBean> friends;
        private String headImg;
        private String inviteCode;
        private List<ShareTypeListBean> shareTypeList;
        /**
         * Both money totals are ints that default to 0 when never set. They are stored
         * independently, and neither is computed from the other.
         */
        private int totalMoney;
        private int virtualTotalMoney;

        public String getCodeUrl() {
            return codeUrl;
        }

        public List<FriendsBean> getFriends() {
            return friends;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public List<ShareTypeListBean> getShareTypeList() {
            return shareTypeList;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public int getVirtualTotalMoney() {
            return virtualTotalMoney;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setFriends(List<FriendsBean> friends) {
            this.friends = friends;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setShareTypeList(List<ShareTypeListBean> shareTypeList) {
            this.shareTypeList = shareTypeList;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setVirtualTotalMoney(int virtualTotalMoney) {
            this.virtualTotalMoney = virtualTotalMoney;
        }

        public static class FriendsBean {

            private String inviteTime;
            private String phone;
            private String inviteTimeStr;

            /**
             * Declaring this constructor removes the implicit no-argument one, so a FriendsBean
             * can only be created with a phone and a display time string. inviteTime stays null
             * until setInviteTime is called.
             */
            public  FriendsBean(String mPhone, String mInviteTimeStr) {
                this.phone = mPhone;
                this.inviteTimeStr = mInviteTimeStr;
            }

            public String getInviteTime() {
                return inviteTime;
            }

            public String getInviteTimeStr() {
                return inviteTimeStr;
            }

            public String getPhone() {
                return phone;
            }

            public void setInviteTime(String inviteTime) {
                this.inviteTime = inviteTime;
            }

            public void setInviteTimeStr(String inviteTimeStr) {
                this.inviteTimeStr = inviteTimeStr;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public static class ShareTypeListBean {

            private String code;
            private String icon;
            private String name;
            /**
             * Defaults to 0 when never set. The class never sorts by it, so any ordering of
             * shareTypeList is left to its users.
             */
            private int orderNum;

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }
        }
    }
}
