/*
 * Serializable dragon-egg record holding an id, element attribute, point price, dragon count and a
 * requirement text. All five are kept as strings behind plain getters and setters, so any numeric
 * use needs parsing by the caller.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class Bug implements Serializable {
	private String id;
	private String dragon_egg_jmsht; //属性（金木水火土）
	/**
	 * A string, not a number, so comparisons against a user's points must parse it first.
	 */
	private String dragon_egg_price; //所需的积分
	private String dragon_number; //分享币的龙的数量
	private String dragon_egg_need_text;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDragon_egg_need_text() {
		return dragon_egg_need_text;
	}

	public void setDragon_egg_need_text(String dragon_egg_need_text) {
		this.dragon_egg_need_text = dragon_egg_need_text;
	}
}
