/*
 * Validates a value holding a date and a time separated by whitespace, passing each part to
 * DateAndTimeValidater and returning a two-element array of validity flag and error message.
 */
package css.metadata.lss.validation;

import css.core.util.CssErrorCodes;
import css.core.util.DateAndTimeValidater;

import java.util.StringTokenizer;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.misc.Constants;

public class DateAndTimeValid implements FieldValidatorIfc , Constants,CssErrorCodes
{
	private static final String FILE = "DateAndTimeValid";
	
	public Object[] validate (Object window,Object field,String current_value)
	{
		Object[] result = new Object[2];
		Object error_message = null;
		Boolean valid = Boolean.TRUE;
		int result_date = 0;
		int result_time = 0;
		if(null !=current_value)
		{
			// StringTokenizer splits on default whitespace, so a value needs exactly one date part
			// and one time part; a lone date, or a third part from an extra space inside either
			// piece, gives the wrong count and is reported as a bad format.
			StringTokenizer tokenizer = new StringTokenizer(current_value);
			if(tokenizer.countTokens() == 2)
			{
				String date = tokenizer.nextToken();
				String time = tokenizer.nextToken();
				// Both parts are checked before either result is used, so the time is validated
				// even when the date already failed.
				result_date = DateAndTimeValidater.isValidDate(date);
				result_time = DateAndTimeValidater.isValidTime(time);
				// The format codes are checked before the date and time validity codes, so a
				// format error on either part is reported first.
				if( INVALID_FORMAT == result_date)
				{
					valid = Boolean.FALSE;
					error_message = "Invalid Date Format ";
				}
				else if( INVALID_FORMAT == result_time)
				{
					valid = Boolean.FALSE;
					error_message = "Invalid Time Format ";
				}
				else if( INVALID_DATE == result_date)
				{
					valid = Boolean.FALSE;
					error_message = "Enter a Valid Date";
				}
				else if( INVALID_TIME == result_time)
				{
					valid = Boolean.FALSE;
					error_message = "Enter a Valid Time";
				}
							
			}
			else
			{
				valid = Boolean.FALSE;
				error_message = " Invalid Format ";
			}
		}
		else
		{
			// A null value is rejected outright instead of being treated as empty.
			valid = Boolean.FALSE;
			error_message = " Invalid Value ";
		}
		// result[1] stays null whenever the value passed.
		result[0] = valid;
		result[1] = error_message;
		return result;
	}
	
}
