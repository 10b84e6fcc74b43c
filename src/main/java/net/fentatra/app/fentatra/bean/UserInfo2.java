/*
 * Serializable user profile carrying coin balance, referral link and code, level, dragon type and
 * count, the egg-requirement message and identity verification state. Dragon type and count are
 * ints; every other value is text, so callers parse numbers such as the "0.00" coin balance
 * themselves. jmsht is absent from the sample keys above and is filled only if the source supplies
 * it or a setter is called.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class UserInfo2 implements Serializable {

	/**
	 * user_gold_coin : 0.00
	 * user_referrer_url : http://203.0.113.10:9090/static/html/share.html?yqm=ABCDE
	 * user_number_code : ABCDE
	 * user_star : 2
	 * user_dragon_type : 3
	 * user_dragon_number : 4
	 * user_dragon_type_text : 2
	 * dragon_need_jmsht_egg_type : 3
	 * dragon_need_jmsht_egg_text : 你当前的用户等级，需要 黑龙蛋 :1个才能开启首页挖矿功能。
	 * is_idcard_verify : 0 用户是否通过实名认证，1通过了实名认证，0未通过实名认证，-1已提交实名认证，未审核
	 * is_idcard_verify_text : 未实名
	 */

	private String user_gold_coin;
	private String user_referrer_url;
	private String user_number_code;
	private String user_star;// 用户等级
	/**
	 * Numeric dragon type; user_dragon_type_text carries its text form separately.
	 */
	private int user_dragon_type;
	private int user_dragon_number;
	private String user_dragon_type_text;
	private String dragon_need_jmsht_egg_type;
	private String dragon_need_jmsht_egg_text;
	/**
	 * Text codes: "1" verified, "0" not verified, "-1" submitted and awaiting review, per the
	 * sample notes above.
	 */
	private String is_idcard_verify;
	/**
	 * Ready-made display label for the verification state, shown as is rather than derived from
	 * the code.
	 */
	private String is_idcard_verify_text;

	private String jmsht;	// 属性（金木水火土）

	public int getUser_dragon_number() {
		return user_dragon_number;
	}

	public void setUser_dragon_number(int user_dragon_number) {
		this.user_dragon_number = user_dragon_number;
	}

	public int getUser_dragon_type() {
		return user_dragon_type;
	}

	public void setUser_dragon_type(int user_dragon_type) {
		this.user_dragon_type = user_dragon_type;
	}

	public String getUser_dragon_type_text() {
		return user_dragon_type_text;
	}

	public void setUser_dragon_type_text(String user_dragon_type_text) {
		this.user_dragon_type_text = user_dragon_type_text;
	}

	public String getDragon_need_jmsht_egg_type() {
		return dragon_need_jmsht_egg_type;
	}

	public void setDragon_need_jmsht_egg_type(String dragon_need_jmsht_egg_type) {
		this.dragon_need_jmsht_egg_type = dragon_need_jmsht_egg_type;
	}

	public String getDragon_need_jmsht_egg_text() {
		return dragon_need_jmsht_egg_text;
	}

	public void setDragon_need_jmsht_egg_text(String dragon_need_jmsht_egg_text) {
		this.dragon_need_jmsht_egg_text = dragon_need_jmsht_egg_text;
	}

	public String getIs_idcard_verify() {
		return is_idcard_verify;
	}

	public void setIs_idcard_verify(String is_idcard_verify) {
		this.is_idcard_verify = is_idcard_verify;
	}

	public String getIs_idcard_verify_text() {
		return is_idcard_verify_text;
	}

	public void setIs_idcard_verify_text(String is_idcard_verify_text) {
		this.is_idcard_verify_text = is_idcard_verify_text;
	}

	public String getUser_gold_coin() {
		return user_gold_coin;
	}

	public void setUser_gold_coin(String user_gold_coin) {
		this.user_gold_coin = user_gold_coin;
	}

	public String getUser_referrer_url() {
		return user_referrer_url;
	}

	public void setUser_referrer_url(String user_referrer_url) {
		this.user_referrer_url = user_referrer_url;
	}

	public String getUser_number_code() {
		return user_number_code;
	}

	public void setUser_number_code(String user_number_code) {
		this.user_number_code = user_number_code;
	}

	public String getUser_star() {
		return user_star;
	}

	public void setUser_star(String user_star) {
		this.user_star = user_star;
	}

	public String getJmsht() {
		return jmsht;
	}

	public void setJmsht(String jmsht) {
		this.jmsht = jmsht;
	}
}
