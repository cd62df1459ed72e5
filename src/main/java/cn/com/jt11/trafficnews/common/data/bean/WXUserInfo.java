/*
 * Holds one WeChat user's profile with a getter and setter per field. The lowercase field names
 * equal the keys of WeChat's user-info reply, and Serializable lets the whole object travel in an
 * Intent or Bundle extra.
 */
package cn.com.jt11.trafficnews.common.data.bean;

import java.io.Serializable;
import java.util.List;

/** A WeChat user's profile, handed from the sign-in answer to the withdrawal screens. */
public class WXUserInfo implements Serializable {

    /**
     * The user's id within this app; another app gets a different openid for the same person.
     */
    private String openid;
    private String nickname;
    private String sex;
    private String province;
    private String city;
    private String country;
    /**
     * Link to the user's avatar image as WeChat returns it.
     */
    private String headimgurl;
    /**
     * Any List set here must itself be Serializable, as ArrayList is, or serializing the whole
     * object fails.
     */
    private List<String> privilege;
    /**
     * The user's id across the apps of one WeChat developer account, unlike openid.
     */
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
