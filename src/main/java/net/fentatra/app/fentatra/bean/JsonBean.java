/*
 * Models a three-level region tree: a province name, its cities, and each city's area names as
 * plain strings. Unlike the other beans it is not Serializable, so it cannot be put in a Bundle as
 * it is.
 */
package net.fentatra.app.fentatra.bean;

import java.util.List;

/**
 * One province row of assets/province.json: its cities, each with its area names.
 */
public class JsonBean {

    /**
     * name : 北京市
     * city : [{"name":"北京市","area":["东城区","西城区"]}]
     */

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;
        /**
         * Areas are bare names with no ids, unlike Area.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
