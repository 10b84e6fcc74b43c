/*
 * Holds one bank card as text: a bank code, the bank's display name and the card number. It is
 * Serializable so a card can be passed between screens.
 */
package net.fentatra.app.fentatra.bean;

import java.io.Serializable;

public class Bank implements Serializable {

    /**
     * bank : icbc
     * bank_name : 中国工商银行
     * bank_card_number : 6222020000000000000
     */

    /**
     * Short bank code (abc, boc, icbc, ccb, psbc) that picks the bank's icon.
     */
    private String bank;
    private String bank_name;
    /**
     * Callers show its last four digits, so it must hold at least four characters.
     */
    private String bank_card_number;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }
}
