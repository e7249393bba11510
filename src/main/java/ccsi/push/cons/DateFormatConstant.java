/*
 * Keeps date and time patterns as private strings and exposes one shared SimpleDateFormat built
 * from each pattern, for formatting and parsing elsewhere.
 */
package ccsi.push.cons;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class DateFormatConstant {
    private static final String DATE_FORMAT_D_M = "dd.MM";
    private static final String DATE_TIME_D_M_HYPHEN_H_M = "dd.MM - HH:mm";
    private static final String DATE_TIME_D_M_H_M = "dd.MM HH:mm";
    /**
     * A single H prints an unpadded hour, so 9:05 rather than the 09:05 that the HH patterns below
     * produce.
     */
    private static final String DATE_TIME_D_M_Y_H_M = "dd.MM.yyyy, H:mm";
    private static final String DATE_TIME_D_M_Y_HH_M = "dd.MM.yyyy HH:mm";
    private static final String DATE_TIME_D_M_Y_HH_M_S = "dd.MM.yyyy HH:mm:ss";

    private static final String DATE_FORMAT_Y_M_D = "yyyy-MM-dd";
    private static final String DATE_FORMAT_D_M_Y = "dd.MM.yyyy";
    /**
     * EEE gives the abbreviated weekday name and EEEE the full name, both in the default locale.
     */
    private static final String DATE_FORMAT_EEE_D_M_Y = "EEE, dd.MM.yyyy";
    private static final String DATE_FORMAT_EEEE_D_M_Y = "EEEE, dd.MM.yyyy";
    private static final String TIME_FORMAT_H_M = "HH:mm";
    private static final String DATE_TIME_Y_M_D_H_M = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted 'T' is a literal separator between the date and the time parts.
     */
    private static final String DATE_TIME_Y_M_D_T_H_M_S = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATE_REG_FORMAT = "dd/MM/yyyy";


    /**
     * Each formatter is built once, at class load, with the default locale and time zone;
     * SimpleDateFormat is not synchronized, so one instance must not be used by several threads at
     * once.
     */
    public static DateFormat REG_FORMAT = new SimpleDateFormat(DATE_REG_FORMAT);

    /**
     * Patterns without a year, like this one, parse to a date in the epoch year 1970.
     */
    public static DateFormat DT_FORMATER_DM =
            new SimpleDateFormat(DATE_FORMAT_D_M);
    public static DateFormat DT_FORMATER_HM =
            new SimpleDateFormat(TIME_FORMAT_H_M);
    public static DateFormat DT_FORMATER_DMHM =
            new SimpleDateFormat(DATE_TIME_D_M_H_M);
    public static DateFormat DT_D_M_HYPHEN_H_M =
            new SimpleDateFormat(DATE_TIME_D_M_HYPHEN_H_M);
    public static DateFormat DATE_TIME_DMYHM =
            new SimpleDateFormat(DATE_TIME_D_M_Y_H_M);
    public static DateFormat DATE_TIME_DMYHHM =
            new SimpleDateFormat(DATE_TIME_D_M_Y_HH_M);
    public static DateFormat DATE_TIME_DMYHHMSS =
            new SimpleDateFormat(DATE_TIME_D_M_Y_HH_M_S);
    public static DateFormat DT_FORMATER_YMD =
            new SimpleDateFormat(DATE_FORMAT_Y_M_D);
    public static DateFormat DT_FORMATER_DMY =
            new SimpleDateFormat(DATE_FORMAT_D_M_Y);
    public static DateFormat DT_FORMATER_EEE_DMY =
            new SimpleDateFormat(DATE_FORMAT_EEE_D_M_Y);
    public static DateFormat DT_FORMATER_EEEE_DMY =
            new SimpleDateFormat(DATE_FORMAT_EEEE_D_M_Y);
    public static DateFormat DT_FORMATER_YMDHM =
            new SimpleDateFormat(DATE_TIME_Y_M_D_H_M);
    public static DateFormat DT_FORMATER_YMDHMS =
            new SimpleDateFormat(DATE_TIME_Y_M_D_H_M_S);
    public static DateFormat DT_FORMATER_YMDTHMS =
            new SimpleDateFormat(DATE_TIME_Y_M_D_T_H_M_S);
}
