package com.peltalor.strategy;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Quick and dirty class to handle conversion of different month exchange codes
 * 
 * Basically we can currently handle the CME letter codes 
 */
public class MonthFormatter 
{
	private static final Logger logger = Logger.getLogger(MonthFormatter.class);
	private static final Map<Character, Integer> codeToMonthMap = new HashMap<Character, Integer>();
	
	// CME month codes
	static {
		codeToMonthMap.put('F', 1); // Jan
		codeToMonthMap.put('G', 2); // Feb
		codeToMonthMap.put('H', 3);
		codeToMonthMap.put('J', 4);
		codeToMonthMap.put('K', 5);
		codeToMonthMap.put('M', 6);
		codeToMonthMap.put('N', 7);
		codeToMonthMap.put('Q', 8);
		codeToMonthMap.put('U', 9);
		codeToMonthMap.put('V', 10);
		codeToMonthMap.put('X', 11);
		codeToMonthMap.put('Z', 12); // Dec
	}
	
	/**
	 * Expands a CME letter-plus-digit code into year and month, then parses it with format;
	 * anything else is parsed after truncation to formatLength. Returns null when parsing fails.
	 */
	public static Date convertDate(String date, DateFormat format, int formatLength) 
	{
		String dateStr = date;
		// trim dateCode if longer then decode format
		if (date.length() > formatLength) {
			dateStr = dateStr.substring(0, formatLength);
		}
		
		// The checks read date, not the trimmed dateStr, and need at least two characters.
		// Example: "H5" becomes March of the current decade's year ending in 5.
		if (Character.isDigit(date.charAt(1)) && Character.isLetter(date.charAt(0))) {
			Integer value = codeToMonthMap.get(date.charAt(0));
			if (value != null) {
				Calendar now = Calendar.getInstance();
				// get current decade
				int thisYear = now.get(Calendar.YEAR);
				// Integer division drops the last digit, so the year 2017 gives the decade 2010.
				int decade = (thisYear/10)*10;
				int year = decade + (date.charAt(1) - '0');
				int month = value;
				
				// if the coded month has already passed, the code refers to the next decade
				Calendar firstOfNextMonth =  Calendar.getInstance();
				firstOfNextMonth.set(Calendar.DAY_OF_MONTH, 1);
				firstOfNextMonth.set(Calendar.YEAR, year);
				firstOfNextMonth.set(Calendar.MONTH, month - 1);
				// Rolling to the first of the following month means a code stays in this decade
				// until its month has fully ended.
				firstOfNextMonth.add(Calendar.MONTH, 1);
				if (firstOfNextMonth.before(now)) {
					year += 10;
				}
				
				NumberFormat monthFormatter = new DecimalFormat("00");
				// The rebuilt string is yyyyMM, so format must parse that pattern. Example: year
				// 2015 and month 3 give "201503".
				dateStr = year + monthFormatter.format(month);
			}
			
		}
		
		try {
			return format.parse(dateStr);
		} catch (ParseException e) {
			logger.error("Could not parse date", e);
		}
		
		return null;
	}
}
