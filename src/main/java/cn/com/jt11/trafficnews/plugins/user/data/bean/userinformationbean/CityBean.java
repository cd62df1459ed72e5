/*
 * Holds a three-level region tree: a list of DataBean entries, each holding CitiesBean entries,
 * each holding CountiesBean entries, and every level gives an id and a name. Each level's toString
 * returns just its name, so the objects can go straight into any list or picker that shows items
 * by toString. A choice is read by walking down the tree: first an index into data, then into that
 * entry's cities, then into that city's counties.
 */
package cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean;

import java.util.List;

/** Provinces, each with its cities and their counties. */
public class CityBean {
    private String resultCode;
    private String resultDesc;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ids are Strings, so they compare as text, not as numbers.
         */
        private String id;
        private String name;
        /**
         * Null if never set, so walking the tree needs a null check at each level.
         */
        private List<CitiesBean> cities;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns name alone. When name is null this returns null, which string concatenation and
         * String.valueOf turn into the text "null".
         */
        @Override
        public String toString() {
            return this.name;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        public static class CitiesBean {
            private String id;
            private String name;
            private List<CountiesBean> counties;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Follows the same rule as the top level: the text is only the name, and a null name
             * gives null.
             */
            @Override
            public String toString() {
                return this.name;
            }

            public List<CountiesBean> getCounties() {
                return counties;
            }

            public void setCounties(List<CountiesBean> counties) {
                this.counties = counties;
            }

            public static class CountiesBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * The lowest level follows the same rule, so all three levels print the same way.
                 */
                @Override
                public String toString() {
                    return this.name;
                }
            }
        }
    }
}
