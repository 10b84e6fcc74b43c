/*
 * Serializable sale listing for a dragon-egg collectible. It carries the seller's display number,
 * id, egg name, two price strings, sale status and the dragon points given. Every field is a
 * string with a plain getter and setter, so callers parse or compare the text themselves.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class Sale implements Serializable {

	/**
	 * user_number_code_sell : 展示用户的编号
	 * id : 12
	 * dragon_egg_name : 龙蛋收藏品编号
	 * dragon_egg_jmsht : 售价
	 * dragon_egg_price : 原来的价格
	 * is_status : 是否已经售出，1是已支付，2是在售
	 * dragon_number : 送出多少龙积分
	 */

	private String user_number_code_sell;
	private String id;
	private String dragon_egg_name;
	private String dragon_egg_jmsht;
	private String dragon_egg_price;
	/**
	 * Compare as text: "1" means paid and "2" means on sale, per the key notes above; other values
	 * have no stated meaning.
	 */
	private String is_status;
	/**
	 * Points sent with the sale, held as text like the other numeric fields.
	 */
	private String dragon_number;

	public String getDragon_egg_name() {
		return dragon_egg_name;
	}

	public void setDragon_egg_name(String dragon_egg_name) {
		this.dragon_egg_name = dragon_egg_name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUser_number_code_sell() {
		return user_number_code_sell;
	}

	public void setUser_number_code_sell(String user_number_code_sell) {
		this.user_number_code_sell = user_number_code_sell;
	}

	public String getDragon_egg_jmsht() {
		return dragon_egg_jmsht;
	}

	public void setDragon_egg_jmsht(String dragon_egg_jmsht) {
		this.dragon_egg_jmsht = dragon_egg_jmsht;
	}

	public String getDragon_egg_price() {
		return dragon_egg_price;
	}

	public void setDragon_egg_price(String dragon_egg_price) {
		this.dragon_egg_price = dragon_egg_price;
	}

	public String getDragon_number() {
		return dragon_number;
	}

	public void setDragon_number(String dragon_number) {
		this.dragon_number = dragon_number;
	}

	public String getIs_status() {
		return is_status;
	}

	public void setIs_status(String is_status) {
		this.is_status = is_status;
	}
}
