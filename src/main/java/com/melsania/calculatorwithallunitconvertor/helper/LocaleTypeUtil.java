/*
 * Maps LocaleType values to Locales and picks the type whose number format matches the device
 * locale. getDefaultType reads the system locale's decimal separator and localized pattern. It
 * then compares that pattern with candidate types, indexes 0 to 4 for '.' and 5 to 6 for ','. It
 * returns the matching type's position, or 1 when nothing matches. toString builds a display
 * string from a resource template and an example number pattern for a type.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

import android.content.Context;

import com.melsania.calculatorwithallunitconvertor.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleTypeUtil {
    /**
     * Position 1 in LocaleType.values(), which is CY_GP in the declared order.
     */
    public static final int DEFAULT_INDEX_LOCALE_TYPE = 1;
    public Context context;
    /**
     * Overwritten with the template string on every toString call.
     */
    private String header;

    public static LocaleTypeUtil newInstance() {
        return new LocaleTypeUtil();
    }

    /*
     * Get the Locale of each LocaleType, in declaration order.
     * */
    private List<Locale> toLocaleList() {
        List<Locale> locales = new ArrayList<>();

        for (LocaleType localeType : LocaleType.values()) {
            locales.add(toLocale(localeType));
        }

        return locales;
    }

    /*
     * Get index of the LocaleType whose number pattern equals the one of the system default Locale.
     * @return index into LocaleType.values(), or 1 if no match is found.
     * */
    public int getDefaultType() {
        //get current Locale.
        Locale current = Locale.getDefault();

        String langug = current.getLanguage();
        String countr = current.getCountry();

        //get decimal symbol.
        NumberFormat numberFormat = NumberFormat.getInstance(current);
        if (numberFormat instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
            DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
            char decimalSymbol = decimalFormatSymbols.getDecimalSeparator();
            char groupSymbol = decimalFormatSymbols.getGroupingSeparator();

            // The localized pattern uses the locale's own symbols, so two locales match only when
            // both the grouping layout and the symbols agree.
            String currentPattern = decimalFormat.toLocalizedPattern();
            List<Locale> locales = toLocaleList();

            if ('.' == decimalSymbol) {
                boolean isFind = false;
                Locale find = null;
                for (int i = 0; i < locales.size(); i++) {
                    //only locale types 0 to 4 are compared for '.'.
                    if (0 <= i && i <= 4) {
                        Locale tempLocale = locales.get(i);
                        // The cast assumes each candidate locale's NumberFormat is a
                        // DecimalFormat.
                        decimalFormat = (DecimalFormat) NumberFormat.getInstance(tempLocale);
                        String temp = decimalFormat.toLocalizedPattern();

                        if (temp.equalsIgnoreCase(currentPattern)) {
                            isFind = true;
                            find = locales.get(i);
                            break;
                        }
                    }
                }

                if (!isFind) {
                    //if not found, use the default index.
                    return DEFAULT_INDEX_LOCALE_TYPE;
                } else {
                    // Because every LocaleType has a distinct language, mapping back by language
                    // gives the same position i that matched.
                    LocaleType localeType = toLocaleType(find);
                    for (int i = 0; i < LocaleType.values().length; i++) {
                        if (localeType == LocaleType.values()[i]) {
                            return i;
                        }
                    }
                }
            }

            // A decimal separator other than '.' or ',' skips both searches and returns the
            // default index.
            if (',' == decimalSymbol) {
                boolean isFind = false;
                Locale find = null;

                for (int i = 0; i < locales.size(); i++) {
                    //only locale types 5 to 6 are compared for ','.
                    if (5 <= i && i <= 6) {
                        Locale tempLocale = locales.get(i);
                        decimalFormat = (DecimalFormat) NumberFormat.getInstance(tempLocale);
                        String temp = decimalFormat.toLocalizedPattern();

                        if (temp.equalsIgnoreCase(currentPattern)) {
                            isFind = true;
                            find = locales.get(i);
                            break;
                        }
                    }
                }

                if (!isFind) {
                    //if not found, use the default index.
                    return DEFAULT_INDEX_LOCALE_TYPE;
                } else {
                    LocaleType localeType = toLocaleType(find);

                    for (int i = 0; i < LocaleType.values().length; i++) {
                        if (localeType == LocaleType.values()[i]) {
                            return i;
                        }
                    }
                }
            }
        }

        return DEFAULT_INDEX_LOCALE_TYPE;
    }

    /*
     * Map a LocaleType to its Locale.
     * @return Locale is equating the LocaleType.
     * */
    public Locale toLocale(LocaleType type) {
        // ROOT returns the root locale, whose language is empty, so toLocaleType matches it only
        // for a locale with an empty language.
        switch (type) {
            case ROOT:
                return Locale.ROOT;
            case CY_GP:
                return new Locale("cy", "GP");
            case DE_CH:
                return new Locale("de", "CH");
            case EN_IN:
                return new Locale("en", "IN");
            case DJE_NE:
                return new Locale("dje", "NE");
            case FR_FR:
                return new Locale("fr", "FR");
            case CA_FR:
                return new Locale("ca", "FR");
            default:
                return new Locale("cy", "GP");
        }
    }

    /*
     * Get the first LocaleType whose language equals the language of the given Locale.
     * @return the matching LocaleType, or CY_GP if none matches.
     * */
    public LocaleType toLocaleType(Locale current) {
        // Only the language is compared, not the country, so a fr-CA locale maps to FR_FR. No
        // match gives CY_GP.
        String language = current.getLanguage();

        for (int i = 0; i < LocaleType.values().length; i++) {
            String findLanguge = toLocale(LocaleType.values()[i]).getLanguage();
            if (language.equalsIgnoreCase(findLanguge)) {
                return LocaleType.values()[i];
            }
        }

        return LocaleType.CY_GP;
    }

    /*
     * Format the example number pattern of the given LocaleType into the header string.
     * */
    public String toString(Context context, LocaleType type) {
        // The template is filled with the type's example pattern through String.format; an
        // unlisted type falls back to the CY_GP example.
        header = context.getResources().getString(R.string.eg);
        switch (type) {
            case ROOT:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_root));
            case CY_GP:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_cy_gb));
            case DE_CH:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_de_ch));
            case EN_IN:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_en_in));
            case DJE_NE:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_dje_ne));
            case FR_FR:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_fr_fr));
            case CA_FR:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_ca_fr));
            default:
                return String.format(header,
                        context.getResources().getString(R.string.eg_number_pattern_cy_gb));
        }
    }
}
