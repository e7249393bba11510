/*
 * Formats one fixed local time with three DateFormatConstant patterns: only DATE_TIME_DMYHM drops
 * the hour's leading zero, and DT_FORMATER_YMDTHMS keeps T as a literal.
 */
package ccsi.push.cons

import java.util.Calendar
import java.util.GregorianCalendar

import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatConstantTest {

    @Test
    fun patternsPadTheHourOnlyWhereAskedAndKeepTheLiteralT() {
        // Hour 9 and minute 7 are single digits, so padding differences show.
        val date = GregorianCalendar(2026, Calendar.MARCH, 5, 9, 7, 3).time

        assertEquals("05.03.2026, 9:07", DateFormatConstant.DATE_TIME_DMYHM.format(date))
        assertEquals("05.03.2026 09:07", DateFormatConstant.DATE_TIME_DMYHHM.format(date))
        assertEquals("2026-03-05T09:07:03", DateFormatConstant.DT_FORMATER_YMDTHMS.format(date))
    }
}
