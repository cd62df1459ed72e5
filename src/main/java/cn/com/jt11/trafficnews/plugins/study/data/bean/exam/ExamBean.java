/*
 * Holds a response envelope made of a String result code, a String result description and a nested
 * DataBean payload, each behind plain getters and setters. DataBean groups exam-level values with
 * two lists: one of CardQuestionVOListBean flag pairs and one of ExamQuestionVOListBean question
 * records. Each question record in turn carries AnswerListBean and QuestionImgsBean lists. No
 * method here checks, derives or converts anything, so a value read back is exactly the last one
 * set. When nothing was set, it is the Java default: null for strings, lists and objects, and 0
 * for numbers.
 */
package cn.com.jt11.trafficnews.plugins.study.data.bean.exam;

import cn.com.jt11.trafficnews.plugins.study.data.bean.AnswerListBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.QuestionImgsBean;

import java.util.List;

/**
 * The payload starts as null, so code reading through getData() must handle a bean whose data was
 * never set.
 */
public class ExamBean {

    /**
     * getData returns this same object rather than a copy, so changes made through it show up in
     * this bean.
     */
    private DataBean data;
    /**
     * resultCode is a String, so checks against it need equals() and a null guard rather than ==
     * or numeric comparison.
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

    /**
     * Static nested, so a DataBean can be created and filled without any ExamBean instance and
     * attached later through setData.
     */
    public static class DataBean {

        /**
         * Stored and returned by reference and null until set, so callers should check for null
         * before iterating.
         */
        private List<CardQuestionVOListBean> cardQuestionVOList;
        private int countdown;
        /**
         * endFace, isSign, randomFace and randomTime are plain ints that default to 0, and nothing
         * here limits them to flag values.
         */
        private int endFace;
        /**
         * errorTocalCount, itemCheckCount, rightTocalCount and unansweredCount are Strings, so
         * arithmetic on them needs parsing first, and parsing fails on null or non-numeric text.
         */
        private String errorTocalCount;
        private String examId;
        private String examPeriodId;
        private List<ExamQuestionVOListBean> examQuestionVOList;
        private String guideDescription;
        private int isSign;
        /**
         * Typed Object, so it keeps whatever value of whatever type was set; readers must check
         * the runtime type before casting.
         */
        private Object isTime;
        private String itemCheckCount;
        /**
         * overTime is the only long here, so it can hold values beyond the int range of the other
         * numeric fields.
         */
        private long overTime;
        /**
         * Nothing ties questionNum to the size of examQuestionVOList, so with 20 here and 18 list
         * entries both values simply stand as set.
         */
        private int questionNum;
        private int randomFace;
        private int randomTime;
        private String rightTocalCount;
        private String unansweredCount;

        public int getCountdown() {
            return countdown;
        }

        public int getEndFace() {
            return endFace;
        }

        public String getErrorTocalCount() {
            return errorTocalCount;
        }

        public String getExamId() {
            return examId;
        }

        public String getExamPeriodId() {
            return examPeriodId;
        }

        public String getGuideDescription() {
            return guideDescription;
        }

        public int getIsSign() {
            return isSign;
        }

        public Object getIsTime() {
            return isTime;
        }

        public String getItemCheckCount() {
            return itemCheckCount;
        }

        public long getOverTime() {
            return overTime;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public int getRandomFace() {
            return randomFace;
        }

        public int getRandomTime() {
            return randomTime;
        }

        public String getRightTocalCount() {
            return rightTocalCount;
        }

        public String getUnansweredCount() {
            return unansweredCount;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean's contents.
         */
        public List<CardQuestionVOListBean> getCardQuestionVOList() {
            return cardQuestionVOList;
        }

        public List<ExamQuestionVOListBean> getExamQuestionVOList() {
            return examQuestionVOList;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public void setEndFace(int endFace) {
            this.endFace = endFace;
        }

        public void setErrorTocalCount(String errorTocalCount) {
            this.errorTocalCount = errorTocalCount;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setExamPeriodId(String examPeriodId) {
            this.examPeriodId = examPeriodId;
        }

        public void setGuideDescription(String guideDescription) {
            this.guideDescription = guideDescription;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setIsTime(Object isTime) {
            this.isTime = isTime;
        }

        public void setItemCheckCount(String itemCheckCount) {
            this.itemCheckCount = itemCheckCount;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setRandomFace(int randomFace) {
            this.randomFace = randomFace;
        }

        public void setRandomTime(int randomTime) {
            this.randomTime = randomTime;
        }

        public void setRightTocalCount(String rightTocalCount) {
            this.rightTocalCount = rightTocalCount;
        }

        public void setUnansweredCount(String unansweredCount) {
            this.unansweredCount = unansweredCount;
        }

        /**
         * Stores the given reference without copying, so later edits to that list by the caller
         * show up here.
         */
        public void setCardQuestionVOList(List<CardQuestionVOListBean> cardQuestionVOList) {
            this.cardQuestionVOList = cardQuestionVOList;
        }

        public void setExamQuestionVOList(List<ExamQuestionVOListBean> examQuestionVOList) {
            this.examQuestionVOList = examQuestionVOList;
        }

        /**
         * One question record; each field starts at null or 0 until its setter is called.
         */
        public static class ExamQuestionVOListBean {

            private String answerDescription;
            /**
             * Nested answer list, null until set and shared by reference, like the other lists in
             * this file.
             */
            private List<AnswerListBean> answerList;
            private int difficultyLevel;
            /**
             * errorNum, rightNum and score are independent ints; none is computed from the others
             * or from the answers.
             */
            private int errorNum;
            /**
             * The record has its own examId beside DataBean's, and no code here keeps the two
             * equal.
             */
            private String examId;
            /**
             * id and questionId are separate fields, so setting one leaves the other unchanged.
             */
            private String id;
            private int isChoose;
            private int isCollection;
            private int isQuestionStatus;
            private int priority;
            private String questionId;
            private List<QuestionImgsBean> questionImgs;
            /**
             * questionType is an unchecked int, so any value, including negatives, is accepted.
             */
            private int questionType;
            /**
             * rightAnswer and userAnswer are both plain Strings, and no method here compares them,
             * so any marking has to happen in the code that reads them.
             */
            private String rightAnswer;
            private int rightNum;
            private int score;
            private String title;
            /**
             * totalTime is kept as text, so no unit or numeric form is enforced here.
             */
            private String totalTime;
            private String userAnswer;

            public String getAnswerDescription() {
                return answerDescription;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public int getDifficultyLevel() {
                return difficultyLevel;
            }

            public int getErrorNum() {
                return errorNum;
            }

            public String getExamId() {
                return examId;
            }

            public String getId() {
                return id;
            }

            public int getIsChoose() {
                return isChoose;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public int getIsQuestionStatus() {
                return isQuestionStatus;
            }

            public int getPriority() {
                return priority;
            }

            public String getQuestionId() {
                return questionId;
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

            public int getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public String getTotalTime() {
                return totalTime;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setAnswerDescription(String answerDescription) {
                this.answerDescription = answerDescription;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            public void setDifficultyLevel(int difficultyLevel) {
                this.difficultyLevel = difficultyLevel;
            }

            public void setErrorNum(int errorNum) {
                this.errorNum = errorNum;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsChoose(int isChoose) {
                this.isChoose = isChoose;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setIsQuestionStatus(int isQuestionStatus) {
                this.isQuestionStatus = isQuestionStatus;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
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

            public void setScore(int score) {
                this.score = score;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalTime(String totalTime) {
                this.totalTime = totalTime;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }
        }
    }
}
