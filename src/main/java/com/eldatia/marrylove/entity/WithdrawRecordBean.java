/*
 * Holds one withdrawal row as a text time and amount plus an int status. It is Serializable, so a
 * list of these can go into an Intent or a Bundle.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A withdrawal record; status 1, 2 or 3.
 */
public class WithdrawRecordBean implements Serializable {
    private String cashWithdrawalTime;
    private String cashWithdrawalAmount;
    /**
     * An int, so an unset status reads as 0, which is none of 1, 2 or 3. A switch over those three
     * values falls to its default branch for it.
     */
    private int status;

    public String getCashWithdrawalTime() {
        return cashWithdrawalTime;
    }

    public void setCashWithdrawalTime(String cashWithdrawalTime) {
        this.cashWithdrawalTime = cashWithdrawalTime;
    }

    public String getCashWithdrawalAmount() {
        return cashWithdrawalAmount;
    }

    public void setCashWithdrawalAmount(String cashWithdrawalAmount) {
        this.cashWithdrawalAmount = cashWithdrawalAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
