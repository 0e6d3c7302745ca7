package com.jaltanex.bangbang.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DeltaTime {
	/**
	 * Whole days from now until the given date; past dates give negative values.
	 */
	public static long minusTime(int year, int month, int day)
	{
	GregorianCalendar nowCal = new GregorianCalendar();
	nowCal.setTime(new Date());
	GregorianCalendar oldCal = new GregorianCalendar();
	// The other fields keep the current time of day, so the gap is close to whole days.
	oldCal.set(year, month - 1, day); // 这里月份要减1才正确

	long old = oldCal.getTimeInMillis();
	long now = nowCal.getTimeInMillis();

	// Integer division truncates toward zero, e.g. 36 hours ahead gives 1.
	return ((old - now) / 1000 / 3600 / 24);
	}

	/**
	 * Today plus days as yyyy-MM-dd; negative days go back.
	 */
	public static String plusTime(int days) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		GregorianCalendar gc = new GregorianCalendar();
		gc.add(Calendar.DAY_OF_MONTH, days);

		return sdf.format(gc.getTime());
	}

	/**
	 * The date a field shows (year-month-day, "-" or "/" between, maybe a time after; the server
	 * sends birthdays so), or today when the text holds no such date.
	 */
	public static Calendar shownDate(String text) {
		Calendar c = Calendar.getInstance();
		String[] splits = text.trim().split("[-/ ]");
		if (splits.length >= 3) {
			try {
				c.set(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]) - 1,
						Integer.parseInt(splits[2]));
			} catch (NumberFormatException e) {
				c = Calendar.getInstance();
			}
		}
		return c;
	}
}
