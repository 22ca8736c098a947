/*
 * Builds a command as one concatenated hex string and reads a field back out of such a string.
 * getCMDString assembles "5a", "43", then xtCode, 0, 0, the title code, dt1 to dt4 and the data in
 * hex, and ends with an XOR checksum taken over a parallel integer list.
 */
package com.garvarel.sj.ui.driving.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class CMDUtils {
	public static final String XT_CODE = "16";

	public static String getCMDString(int titleCode, int xtCode, Integer[] data, int dt1, int dt2, int dt3, int dt4) {
		ArrayList<String> sendData = new ArrayList<String>();
		ArrayList<Integer> allCodeLi = new ArrayList<Integer>();
		allCodeLi.add(titleCode);
		ArrayList<Integer> intList = new ArrayList<Integer>();
		ArrayList<String> dataInt = new ArrayList<String>();
		Integer[] subData = HexDump.subs(data);
		for (Integer code : subData) {
			String intHex = HexDump.int2HexString(code);
			dataInt.add(intHex);
		}
		sendData.addAll(HexDump.list(allCodeLi));
		sendData.add(HexDump.int2HexString(dt1));
		sendData.add(HexDump.int2HexString(dt2));
		sendData.add(HexDump.int2HexString(dt3));
		sendData.add(HexDump.int2HexString(dt4));
		sendData.addAll(dataInt);
		sendData.addAll(0, getCMDTitleList(xtCode));

		// The checksum list takes the title code as the ASCII codes of its decimal digits, so
		// titleCode 12 becomes "49,50", then "49 50", then 49 and 50.
		String cmdString = stringToAscii(titleCode + "").replaceAll(",", " ");
		for (String str : cmdString.split(" ")) {
			intList.add(Integer.parseInt(str));
		}
		intList.add(dt1);
		intList.add(dt2);
		intList.add(dt3);
		intList.add(dt4);
		// Each insert at index 0 lands before the previous one, leaving xtCode, 0, 0 at the front
		// to match the hex header.
		intList.add(0, 0);
		intList.add(0, 0);
		intList.add(0, xtCode);
		intList.addAll(Arrays.asList(subData));
		String intStr = null;
		for (Integer intTemp : intList) {
			if (intStr == null) {
				intStr = intTemp + "";
			} else {
				intStr += " " + intTemp;
			}

		}
		// XOR checksum over the first 40 values
		String[] intStrDatas = intStr.split(" ");
		int temp = 0;
		// The list must hold at least 40 values or the index throws
		// ArrayIndexOutOfBoundsException; values past the 40th are not folded in.
		for (int i = 0; i < 40; i++) {
			temp = temp ^ Integer.parseInt(intStrDatas[i]);
		}

		sendData.add(HexDump.int2HexString(temp));

		sendData.addAll(0, getZCList());
		String sendStr = null;
		for (String str : sendData) {
			if (sendStr == null) {
				sendStr = str;
			} else {
				sendStr += str;
			}
		}
		return sendStr;
	}

	private static ArrayList<String> getCMDTitleList(int xtCode) {
		ArrayList<String> all = new ArrayList<String>();
		all.add(0, HexDump.int2HexString(0));
		all.add(0, HexDump.int2HexString(0));
		all.add(0, HexDump.int2HexString(xtCode));

		return all;
	}

	private static ArrayList<Integer> getCMDTitleListInt(int xtCode) {
		ArrayList<Integer> all = new ArrayList<Integer>();
		all.add(0, Integer.parseInt(HexDump.int2HexString(0)));
		all.add(0, Integer.parseInt(HexDump.int2HexString(0)));
		all.add(0, Integer.parseInt(HexDump.int2HexString(xtCode)));

		return all;
	}

	/**
	 * 获取系统代码
	 */
	public static String getCmdCode(String str) {
		// Returns characters 4 and 5, which in a getCMDString result come right after the
		// four-character "5a43" prefix; shorter input throws StringIndexOutOfBoundsException.
		return str.substring(4, 6);
	}

	private static ArrayList<String> getZCList() {
		ArrayList<String> list = new ArrayList<String>();
		// Inserting at index 0 twice yields the order "5a" then "43".
		list.add(0, "43");
		list.add(0, "5a");
		return list;
	}

	/**
	 * Joins each character's code with commas, so "12" gives "49,50" and an empty string gives "".
	 */
	public static String stringToAscii(String value) {
		StringBuffer sbu = new StringBuffer();
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (i != chars.length - 1) {
				sbu.append((int) chars[i]).append(",");
			} else {
				sbu.append((int) chars[i]);
			}
		}
		return sbu.toString();
	}
}
