/*
 * Carries the user agreement and privacy policy dialog text from the reply: a result code and
 * description, plus a DataBean with the text and its link entries.
 */
package cn.com.jt11.trafficnews.plugins.home.data.bean.protocol;

import java.util.List;

/**
 * 用户协议与隐私政策弹框内容。content 中以 ***$*** 标记 linkContent 各链接文字的插入位置。
 */
public class ProtocolBean {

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

    public static class DataBean {
        private String content;
        /**
         * Each entry pairs a word with its url; nothing here checks that the list matches the
         * markers in content.
         */
        private List<LinkContentBean> linkContent;

        public String getContent() {
            return content;
        }

        public List<LinkContentBean> getLinkContent() {
            return linkContent;
        }

        public static class LinkContentBean {
            private String word;
            private String url;

            public String getWord() {
                return word;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
