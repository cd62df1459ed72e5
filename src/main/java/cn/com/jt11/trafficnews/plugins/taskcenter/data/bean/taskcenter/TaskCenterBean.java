/*
 * Response model for the task center: a result code and description, plus a data part with
 * counters, a sign-in flag, a set of codes kept as one string, special tasks, daily tasks and
 * per-week-day sign-in entries. Special and daily task entries carry the same six properties and
 * differ only in the type of isBinding. All values are plain storage filled through setters. The
 * class computes nothing, and each list getter returns the stored list itself, or null when none
 * was set.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter;

import java.util.List;

public class TaskCenterBean {

    /**
     * Null until setData runs, so reading any nested value needs a null check here first.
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
         * The int counters friends, signs and todayJtb default to 0 when never set, so a 0 cannot
         * be told apart from a missing value.
         */
        private int friends;
        /**
         * Held as a string here, while WeekSignsInfosBean keeps its isSign as an int, so the two
         * flags need different comparisons.
         */
        private String isSign;
        /**
         * A single string rather than a list; any splitting into separate codes happens outside
         * this class.
         */
        private String prohibitCodes;
        private int signs;
        /**
         * The three lists are stored as given, with no copying or reordering, so their order is
         * whatever was set.
         */
        private List<SpecialTaskBean> specialTask;
        private List<TaskByDayBean> taskByDay;
        private int todayJtb;
        private List<WeekSignsInfosBean> weekSignsInfos;

        public int getFriends() {
            return friends;
        }

        public String getIsSign() {
            return isSign;
        }

        public String getProhibitCodes() {
            return prohibitCodes;
        }

        public int getSigns() {
            return signs;
        }

        public List<SpecialTaskBean> getSpecialTask() {
            return specialTask;
        }

        public List<TaskByDayBean> getTaskByDay() {
            return taskByDay;
        }

        public int getTodayJtb() {
            return todayJtb;
        }

        public List<WeekSignsInfosBean> getWeekSignsInfos() {
            return weekSignsInfos;
        }

        public void setFriends(int friends) {
            this.friends = friends;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public void setProhibitCodes(String prohibitCodes) {
            this.prohibitCodes = prohibitCodes;
        }

        public void setSigns(int signs) {
            this.signs = signs;
        }

        public void setSpecialTask(List<SpecialTaskBean> specialTask) {
            this.specialTask = specialTask;
        }

        public void setTaskByDay(List<TaskByDayBean> taskByDay) {
            this.taskByDay = taskByDay;
        }

        public void setTodayJtb(int todayJtb) {
            this.todayJtb = todayJtb;
        }

        public void setWeekSignsInfos(List<WeekSignsInfosBean> weekSignsInfos) {
            this.weekSignsInfos = weekSignsInfos;
        }

        public static class SpecialTaskBean {

            /**
             * Each task entry is identified by this code string; the class does not check it
             * against prohibitCodes or anything else.
             */
            private String code;
            private String ext1;
            private String ext2;
            private String iconText;
            /**
             * String-typed here, while TaskByDayBean declares the same property as Object, so code
             * that handles both task kinds cannot assume one type.
             */
            private String isBinding;
            private String ruleName;

            public String getCode() {
                return code;
            }

            public String getExt1() {
                return ext1;
            }

            public String getExt2() {
                return ext2;
            }

            public String getIconText() {
                return iconText;
            }

            public String getIsBinding() {
                return isBinding;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setExt1(String ext1) {
                this.ext1 = ext1;
            }

            public void setExt2(String ext2) {
                this.ext2 = ext2;
            }

            public void setIconText(String iconText) {
                this.iconText = iconText;
            }

            public void setIsBinding(String isBinding) {
                this.isBinding = isBinding;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }
        }

        /**
         * Same six properties as SpecialTaskBean, kept as a separate type.
         */
        public static class TaskByDayBean {

            private String code;
            private String ext1;
            private String ext2;
            private String iconText;
            /**
             * Typed as Object, so any value that is set is kept as it is, and callers must check
             * its runtime type, including null, before using it.
             */
            private Object isBinding;
            private String ruleName;

            public String getCode() {
                return code;
            }

            public String getExt1() {
                return ext1;
            }

            public String getExt2() {
                return ext2;
            }

            public String getIconText() {
                return iconText;
            }

            public Object getIsBinding() {
                return isBinding;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setExt1(String ext1) {
                this.ext1 = ext1;
            }

            public void setExt2(String ext2) {
                this.ext2 = ext2;
            }

            public void setIconText(String iconText) {
                this.iconText = iconText;
            }

            public void setIsBinding(Object isBinding) {
                this.isBinding = isBinding;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }
        }

        /**
         * One entry per item of weekSignsInfos; the class places no limit on how many entries that
         * list holds.
         */
        public static class WeekSignsInfosBean {

            /**
             * An int flag for each entry that defaults to 0 when never set; jtb and week alongside
             * it are kept as strings.
             */
            private int isSign;
            private String jtb;
            private String week;

            public int getIsSign() {
                return isSign;
            }

            public String getJtb() {
                return jtb;
            }

            public String getWeek() {
                return week;
            }

            public void setIsSign(int isSign) {
                this.isSign = isSign;
            }

            public void setJtb(String jtb) {
                this.jtb = jtb;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
