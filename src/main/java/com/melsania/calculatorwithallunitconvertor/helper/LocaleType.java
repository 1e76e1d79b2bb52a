package com.melsania.calculatorwithallunitconvertor.helper;

/**
 * Declaration order is relied upon by LocaleTypeUtil: indices 0 to 4 and 5 to 6 are searched
 * separately.
 */
public enum LocaleType {
    ROOT,
    CY_GP,// Welsh, Guadeloupe
    DE_CH,// Deutsch Schweiz
    EN_IN,// English India
    DJE_NE,// Zarmaciine
    FR_FR,// Français France
    CA_FR // Catalan, France
}
