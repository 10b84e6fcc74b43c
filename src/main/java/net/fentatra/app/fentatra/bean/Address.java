/*
 * Holds one delivery address as the server's JSON names it, with region ids and their display
 * names side by side. It is Serializable, so the whole object can travel in an Intent extra or
 * Bundle between screens. The snake_case fields and accessors mirror the JSON keys.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class Address implements Serializable {

    /**
     * id : 3
     * name : 张三
     * tel : 13800000000
     * address : 人民路1号
     * province : 1
     * city : 2
     * county : 3
     * province_name : 北京市
     * city_name : 东城区
     * county_name : 东华门街道
     * is_default : 1
     */

    /**
     * 0 for an address not saved yet; useraddress/save reads 0 as new.
     */
    private int id;
    private String name;
    /**
     * tel is text, so leading zeros and symbols are kept.
     */
    private String tel;
    private String address;
    /**
     * province, city and county are region ids and the *_name fields are their display texts;
     * change both together, or the ids and names disagree.
     */
    private int province;
    private int city;
    private int county;
    private String province_name;
    private String city_name;
    private String county_name;
    /**
     * 1 is the default address, 0 is not.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCounty() {
        return county;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    /**
     * These getters keep the underscore names to match the JSON keys rather than Java naming.
     */
    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
