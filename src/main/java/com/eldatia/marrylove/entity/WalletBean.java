/*
 * Adds the wallet figures to BaseHttpBean. Only walletBalance is a double; the other three are
 * kept as text.
 */
package com.eldatia.marrylove.entity;

/**
 * Reply of userWallet.
 */
public class WalletBean extends BaseHttpBean {
    /**
     * A double, so it is 0.0 when never set and never null. String.format("%.2f", 12.5) turns it
     * into "12.50" for display.
     */
    private double walletBalance;
    /**
     * These amounts are text: parse them before any sum, and expect null when one was never set.
     */
    private String lineCredit;
    private String creditBalance;
    private String redPacketAmount;

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getLineCredit() {
        return lineCredit;
    }

    public void setLineCredit(String lineCredit) {
        this.lineCredit = lineCredit;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }
}
