/*
 * Carries a list of name/value text pairs. Each pair is a serializable ParameterInfo with plain
 * getters and setters. The list reference is stored and returned as given, without a copy, and
 * stays null until it is set.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;
import java.util.List;

public class Parameters implements Serializable {

    /**
     * detail : [{"name":"产地","value":"中国"}]
     */

    private List<ParameterInfo> detail;

    public List<ParameterInfo> getDetail() {
        return detail;
    }

    public void setDetail(List<ParameterInfo> detail) {
        this.detail = detail;
    }

    /**
     * Both fields start as null, and nothing requires a name to have a value.
     */
    public static class ParameterInfo implements Serializable {

        /**
         * name : 产地
         * value : 中国
         */

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
