/*
 * Carries a result code and description plus one DataBean with a background image URL, a business
 * URL and a list of area entries. Each AreaDictBean ties an area name and number to a dictionary
 * name and value, an id and a zone id. All members are plain getters and setters, with nothing
 * validated or computed.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.study;

import java.util.List;

public class StudyDefaultBean {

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

    /**
     * Both URL fields are kept as raw Strings, not parsed URLs, so a malformed or null value is
     * stored without error.
     */
    public static class DataBean {

        private String bgImgUrl;
        private String businessUrl;
        /**
         * Null until setAreaDict runs, so a fresh DataBean yields null rather than an empty list;
         * setAreaDict keeps the caller's list reference.
         */
        private List<AreaDictBean> areaDict;

        public List<AreaDictBean> getAreaDict() {
            return areaDict;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public String getBusinessUrl() {
            return businessUrl;
        }

        public void setAreaDict(List<AreaDictBean> areaDict) {
            this.areaDict = areaDict;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public void setBusinessUrl(String businessUrl) {
            this.businessUrl = businessUrl;
        }

        /**
         * Every field is a String, including areaNo and dictValue, so lookups must compare text.
         * Nothing checks that ids or area numbers are unique within the list.
         */
        public static class AreaDictBean {

            private String areaName; //区域名称
            private String areaNo; //区域编号
            private String dictName; //区域分区
            private String dictValue; //数据字典值
            private String id; //唯一标识
            private String subsystemId; //专区id

            public String getAreaName() {
                return areaName;
            }

            public String getAreaNo() {
                return areaNo;
            }

            public String getDictName() {
                return dictName;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getId() {
                return id;
            }

            public String getSubsystemId() {
                return subsystemId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setAreaNo(String areaNo) {
                this.areaNo = areaNo;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public void setDictValue(String dictValue) {
                this.dictValue = dictValue;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSubsystemId(String subsystemId) {
                this.subsystemId = subsystemId;
            }
        }
    }
}
