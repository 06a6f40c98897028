package com.TorroNia.BubbleEscape;

import java.util.Comparator;

/**
 * Comparator that can be used to sort names of directories and files in ascending numeric order
 *
 */
class NumericNameComparator implements Comparator
{
	final BubbleEscapeGame host;
	
	NumericNameComparator (BubbleEscapeGame host)
	{
		this.host = host;
	}
	
	/**
	 * Compares two Strings numerically
	 * @param s1 First String
	 * @param s2 Second String
	 * @return a negative integer, zero, or a positive integer as the first String is numerically less than, equal to, or greater than the second String
	 */
	public int compareNumeric (String s1, String s2)
	{
		// Equal numbers give 0, so "2" and "2.0" sort as equal.
		int result = 0;
		
		try
		{
			float n1;
			float n2;
			
			n1 = Float.parseFloat(s1);
			n2 = Float.parseFloat(s2);
			if (n1 > n2)
				result = 1;
			else if (n1 < n2)
				result = -1;
		}
		catch (Exception ex)
		{
			System.out.println("cant parse " + s1 + " " + s2);
			result = s1.compareTo(s2);
		}
		return result;
	}

	@Override
	public int compare (Object o1, Object o2)
	{
		return compareNumeric((String) o1, (String) o2);
	}
}
