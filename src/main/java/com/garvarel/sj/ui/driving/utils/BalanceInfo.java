/*
 * Plain holder for one balance record: a string id plus integer time, balance, energy and frozen
 * amount, each read and written through its own getter and setter, with no checks or derived
 * values.
 */
package com.garvarel.sj.ui.driving.utils;

public class BalanceInfo {
	private String id;
	private int time;
	private int balance;
	private int energy;
	/** 冻结金额 */
	private int frozenMoney;

	public int getBalance() {
		return balance;
	}

	public int getEnergy() {
		return energy;
	}

	public int getFrozenMoney() {
		return frozenMoney;
	}

	public String getId() {
		return id;
	}

	public int getTime() {
		return time;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public void setFrozenMoney(int frozenMoney) {
		this.frozenMoney = frozenMoney;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
