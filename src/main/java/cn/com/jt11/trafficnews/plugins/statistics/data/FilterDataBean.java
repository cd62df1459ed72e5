/*
 * Carries the filter choices for a statistics query: DataBean groups four option lists of accident
 * grades, accident types, location types and time slots. Each entry has an id, a code, a name, a
 * priority and an isSelect flag. The four entry classes share field names but differ in detail:
 * parentId is a String only in AccidentTypeListBean, createTime is a String only in
 * LocationTypeListBean, and only AccidentTypeListBean declares a constructor. They share no
 * supertype, so code that toggles selection or reads names across the lists must treat each class
 * on its own.
 */
package cn.com.jt11.trafficnews.plugins.statistics.data;

import java.util.List;

public class FilterDataBean {
    /**
     * 返回结果编码
     */
    private String resultCode;
    /**
     * 返回结果说明
     */
    private String resultDesc;
    /**
     * 筛选条件数据
     */
    private DataBean data;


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
     * Each list getter returns the stored reference, so setting isSelect on an entry obtained from
     * it changes the entry held here; an unset list reads as null, not empty.
     */
    public static class DataBean {
        /**
         * 事故等级
         */
        private List<AccidentGradeListBean> accidentGradeList;
        /**
         * 事故类型
         */
        private List<AccidentTypeListBean> accidentTypeList;
        /**
         * 地点类型
         */
        private List<LocationTypeListBean> locationTypeList;
        /**
         * 时间区间
         */
        private List<TimeSlotListBean> timeSlotList;

        public List<AccidentGradeListBean> getAccidentGradeList() {
            return accidentGradeList;
        }

        public List<AccidentTypeListBean> getAccidentTypeList() {
            return accidentTypeList;
        }

        public List<LocationTypeListBean> getLocationTypeList() {
            return locationTypeList;
        }

        public List<TimeSlotListBean> getTimeSlotList() {
            return timeSlotList;
        }

        public void setAccidentGradeList(List<AccidentGradeListBean> accidentGradeList) {
            this.accidentGradeList = accidentGradeList;
        }

        public void setAccidentTypeList(List<AccidentTypeListBean> accidentTypeList) {
            this.accidentTypeList = accidentTypeList;
        }

        public void setLocationTypeList(List<LocationTypeListBean> locationTypeList) {
            this.locationTypeList = locationTypeList;
        }

        /**
         * Replaces the whole list by reference, so the previous list is no longer reachable
         * through this object.
         */
        public void setTimeSlotList(List<TimeSlotListBean> timeSlotList) {
            this.timeSlotList = timeSlotList;
        }

        /**
         * Declaring the three-argument constructor removes Java's implicit no-argument
         * constructor, so this is the only one of the four entry classes that cannot be created
         * with a bare new call.
         */
        public static class AccidentTypeListBean {
            private int category;
            private String code;
            private Object createTime;
            /**
             * enabled, category and priority are primitive ints, so a missing value reads 0 and
             * cannot be told apart from an explicit 0.
             */
            private int enabled;
            private String id;
            private String name;
            /**
             * parentId is a String here but an Object in the other three entry classes, so
             * assigning getParentId() to a String variable compiles only for this class.
             */
            private String parentId;
            private int priority;
            /**
             * 0：未选择；1：已选择
             */
            private int isSelect;

            /**
             * Sets only id, name and isSelect, and every other field keeps its default: new
             * AccidentTypeListBean("a", "b", 1) yields isSelect 1, category, enabled and priority
             * 0, and null code, createTime and parentId.
             */
            public AccidentTypeListBean(String id, String name, int isSelect) {
                this.id = id;
                this.name = name;
                this.isSelect = isSelect;
            }

            public int getCategory() {
                return category;
            }

            public String getCode() {
                return code;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns the stored int as is; setIsSelect accepts any int, not only the two
             * documented values.
             */
            public int getIsSelect() {
                return isSelect;
            }

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }

            public int getPriority() {
                return priority;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            /**
             * Replaces the id given to the constructor without any check, so an entry's id can
             * change after creation.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }
        }

        /**
         * Same fields as AccidentGradeListBean, including Object-typed createTime and parentId,
         * but a separate class with only the implicit no-argument constructor.
         */
        public static class TimeSlotListBean {
            private int category;
            private String code;
            private Object createTime;
            private int enabled;
            private String id;
            private String name;
            /**
             * Object-typed, so whatever value was stored comes back untyped and must be checked
             * with instanceof or cast before use.
             */
            private Object parentId;
            private int priority;
            /**
             * 0：未选择；1：已选择
             */
            private int isSelect;

            public int getCategory() {
                return category;
            }

            public String getCode() {
                return code;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getId() {
                return id;
            }

            /**
             * An entry never given a value reads 0 here, the same as the documented unselected
             * state.
             */
            public int getIsSelect() {
                return isSelect;
            }

            public String getName() {
                return name;
            }

            public Object getParentId() {
                return parentId;
            }

            public int getPriority() {
                return priority;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }
        }

        /**
         * Identical in layout to TimeSlotListBean; changes to one do not carry over to the other.
         */
        public static class AccidentGradeListBean {
            private int category;
            private String code;
            private Object createTime;
            private int enabled;
            private String id;
            private String name;
            private Object parentId;
            /**
             * priority is a plain int, and nothing here sorts the grade list by it.
             */
            private int priority;
            /**
             * 0：未选择；1：已选择
             */
            private int isSelect;

            public int getCategory() {
                return category;
            }

            public String getCode() {
                return code;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getId() {
                return id;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns Object, so code needing the parent id as text must convert it;
             * String.valueOf gives "null" for a null reference.
             */
            public Object getParentId() {
                return parentId;
            }

            public int getPriority() {
                return priority;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }
        }

        /**
         * Differs from the other three entry classes in that createTime is a String, so
         * getCreateTime returns a String here and an Object elsewhere.
         */
        public static class LocationTypeListBean {
            private int category;
            private String code;
            private String createTime;
            private int enabled;
            private String id;
            private String name;
            private Object parentId;
            private int priority;
            /**
             * 0：未选择；1：已选择
             */
            private int isSelect;

            public int getCategory() {
                return category;
            }

            public String getCode() {
                return code;
            }

            /**
             * Returns the stored String unchanged, or null if never set; no date parsing is done.
             */
            public String getCreateTime() {
                return createTime;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getId() {
                return id;
            }

            /**
             * Reads 0 for an entry never set, matching the documented unselected value.
             */
            public int getIsSelect() {
                return isSelect;
            }

            public String getName() {
                return name;
            }

            public Object getParentId() {
                return parentId;
            }

            public int getPriority() {
                return priority;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Stores the flag without a range check; the class has no toggle method, so changing a
             * selection means writing 0 or 1 back explicitly.
             */
            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }
        }
    }
}
