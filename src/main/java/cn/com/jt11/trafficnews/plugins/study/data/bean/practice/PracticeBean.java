/*
 * Models a paged practice-question response: a result code and description around a DataBean
 * holding page counters and a list of ListBean questions. Each ListBean mixes question content,
 * such as title, answer options, images and the right answer, with boolean flags that start false
 * and have setters. No method validates or derives anything; every getter returns the stored value
 * and every setter replaces it, so all consistency rules rest with callers.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.practice;

import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.QuestionImgsBean;

import java.util.List;

public class PracticeBean {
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
         * Paging counters are stored as given: with total 45 and pageSize 20 the page count by
         * ceiling division is 3, but this class neither computes pages nor checks that pageNum
         * stays within it, so callers doing paging math must bound it themselves.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        /**
         * questionNumber is held apart from total; this class sets no relation between the two.
         */
        private int questionNumber;
        private int total;
        /**
         * Null if never set or absent; callers must treat a missing list differently from an empty
         * page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getQuestionNumber() {
            return questionNumber;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

        public void setQuestionNumber(int questionNumber) {
            this.questionNumber = questionNumber;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One question. isCollection, isEnabled and isSelect are ints, not booleans, so any int is
         * stored; the five boolean fields all start false on a new instance.
         */
        public static class ListBean {
            private String answerDescription;
            private String chapterId;
            private String courseId;
            private int difficultyLevel;
            private int errorNum;
            private String id;
            private int isCollection;
            private int isEnabled;
            /**
             * isShowAnswer's setter is setIsShowAnswer, while the other booleans' setters drop the
             * Is (setShowDefine, setClickAnswer, setShowResolve, setShowResolveType); every getter
             * keeps it, as in getIsShowDefine.
             */
            private boolean isShowAnswer;
            private boolean isShowDefine;
            private int isSelect;
            private int questionType;
            /**
             * rightAnswer and userAnswer are free strings; no comparison between them happens in
             * this class.
             */
            private String rightAnswer;
            private int rightNum;
            private String sectionId;
            private String title;
            private String userAnswer;
            private boolean isClickAnswer;
            /**
             * The explicit false equals the default boolean value, so these two start exactly like
             * isShowDefine and isClickAnswer.
             */
            private boolean isShowResolve = false;
            private boolean isShowResolveType = false;
            /**
             * Option and image lists use the shared AnswerListBean and QuestionImgsBean types; the
             * getters hand back the stored list itself, so adding or removing items through them
             * changes this question.
             */
            private List<AnswerListBean> answerList;
            private List<QuestionImgsBean> questionImgs;


            public String getAnswerDescription() {
                return answerDescription;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public String getChapterId() {
                return chapterId;
            }

            public String getCourseId() {
                return courseId;
            }

            public int getDifficultyLevel() {
                return difficultyLevel;
            }

            public int getErrorNum() {
                return errorNum;
            }

            public String getId() {
                return id;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public List<QuestionImgsBean> getQuestionImgs() {
                return questionImgs;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public int getRightNum() {
                return rightNum;
            }

            public String getSectionId() {
                return sectionId;
            }

            public String getTitle() {
                return title;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public boolean getIsClickAnswer() {
                return isClickAnswer;
            }

            public boolean getIsShowResolve() {
                return isShowResolve;
            }

            public boolean getIsShowDefine() {
                return isShowDefine;
            }

            public boolean getIsShowResolveType() {
                return isShowResolveType;
            }

            public boolean getIsShowAnswer() {
                return isShowAnswer;
            }

            public void setAnswerDescription(String answerDescription) {
                this.answerDescription = answerDescription;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }


            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setDifficultyLevel(int difficultyLevel) {
                this.difficultyLevel = difficultyLevel;
            }

            /**
             * Writes the flag read by getIsClickAnswer; the names differ, so search for both when
             * tracing this state.
             */
            public void setClickAnswer(boolean clickAnswer) {
                isClickAnswer = clickAnswer;
            }

            public void setErrorNum(int errorNum) {
                this.errorNum = errorNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }


            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            public void setIsShowAnswer(boolean isShowAnswer) {
                this.isShowAnswer = isShowAnswer;
            }


            public void setQuestionImgs(List<QuestionImgsBean> questionImgs) {
                this.questionImgs = questionImgs;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public void setRightNum(int rightNum) {
                this.rightNum = rightNum;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            /**
             * setShowResolve and setShowResolveType write two separate flags; setting one leaves
             * the other unchanged.
             */
            public void setShowResolve(boolean showResolve) {
                isShowResolve = showResolve;
            }

            public void setShowDefine(boolean showDefine) {
                isShowDefine = showDefine;
            }

            public void setShowResolveType(boolean isShowResolveType) {
                this.isShowResolveType = isShowResolveType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

        }
    }
}
