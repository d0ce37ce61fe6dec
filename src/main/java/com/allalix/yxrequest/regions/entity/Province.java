/*
 * Models a three-level region tree: a Province has a name and a list of CitiesBean entries, and
 * each city holds CountiesBean entries that carry only a name. Every level is a plain Serializable
 * holder with no logic, so values go in through the setters or deserialization and come out
 * through the getters.
 */
package com.allalix.yxrequest.regions.entity;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable{

    /**
     * This field has no initializer, so getCities returns null until setCities is called or the
     * field is filled.
     */
    private List<CitiesBean> cities;
    private String name;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public String getName() {
        return name;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CitiesBean implements Serializable{

        private List<CountiesBean> counties;
        private String name;

        public List<CountiesBean> getCounties() {
            return counties;
        }

        public String getName() {
            return name;
        }

        public void setCounties(List<CountiesBean> counties) {
            this.counties = counties;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class CountiesBean implements Serializable{

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
