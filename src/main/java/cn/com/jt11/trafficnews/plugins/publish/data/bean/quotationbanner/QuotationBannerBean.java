package cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner;

import java.util.List;

/**
 * Reply listing the columns or categories an article or quotation can be published in; publish calls answer with the same shape and no data.
 */
public class QuotationBannerBean {
    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One column: id and name; selectType (1 = chosen) is kept by the screen.
     */
    public static class DataBean {
        private String id;
        private String name;
        private int selectType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }
    }
}
