/*
 * Converts a temperature between eight scales named by string ids. convert chooses a method by the
 * target id, and that method chooses a closed-form formula by the source id, so each pair of
 * scales has its own direct formula rather than passing through one base scale. When the source
 * equals the target, or either id is not one of the eight, the value comes back unchanged through
 * a default branch.
 */
package com.melsania.calculatorwithallunitconvertor.helper;

public class TemperatureConversion {
	public final static String UID_CELSIUS = "celsius";
	public final static String UID_FAHRENHEIT = "fahrenheit";
	public final static String UID_KELVIN = "kelvin";
	public final static String UID_RANKINE = "rankine";
	public final static String UID_DELISLE = "delisle";
	public final static String UID_NEWTON = "newton";
	public final static String UID_REAUMUR = "reaumur";
	public final static String UID_ROMER = "romer";

	public static TemperatureConversion newInstance(){
		return new TemperatureConversion();
	}

    ///////////***   C   ***/////////////
    private double toCelsius(final String type, final double value){
        // Source to Celsius; 212 fahrenheit gives (212 - 32) * 5 / 9 = 100. Multiplying before
        // dividing keeps each step in double, whereas a bare 5 / 9 would be integer 0.
        switch(type){
            case UID_FAHRENHEIT:
                return (value - 32) * 5 / 9;
            case UID_KELVIN:
                return value - 273.15;
            case UID_RANKINE:
                return (value - 491.67) * 5 / 9;
            case UID_DELISLE:
                // Delisle runs downward from the boiling point: 150 De gives 100 - 100 = 0.
                return 100 - value * 2 / 3;
            case UID_NEWTON:
                return value * 100 / 33;
            case UID_REAUMUR:
                return value * 5 / 4;
            case UID_ROMER:
                // 60 Rø gives 52.5 * 40 / 21 = 100.
                return (value - 7.5) * 40 / 21;
            default:
                return value;
        }
    }

    ///////////***   F   ***/////////////
     private double toFahrenheit(final String type, final double value){
        // Source to Fahrenheit; 100 celsius gives 180 + 32 = 212, and 273.15 kelvin gives 491.67 -
        // 459.67 = 32.
        switch(type){
            case UID_CELSIUS:
                return (value * 9 / 5) + 32;
            case UID_KELVIN:
                return (value * 9 / 5) - 459.67;
            case UID_RANKINE:
                return value - 459.67;
            case UID_DELISLE:
                return 212 - (value * 6 / 5);
            case UID_NEWTON:
                return (value * 60 / 11) + 32;
            case UID_REAUMUR:
                return (value * 9 / 4) + 32;
            case UID_ROMER:
                return ((value - 7.5) * 24 / 7) + 32;
            default:
                return value;
        }
    }

    ///////////***   K   ***/////////////
     private double toKelvin(final String type, final double value){
        // Source to Kelvin; 32 fahrenheit gives 491.67 * 5 / 9 = 273.15.
        switch(type){
            case UID_CELSIUS:
                return value + 273.15;
            case UID_FAHRENHEIT:
                return (value + 459.67) * 5 / 9;
            case UID_RANKINE:
                return (value * 5 / 9);
            case UID_DELISLE:
                return 373.15 - (value * 2 / 3);
            case UID_NEWTON:
                return 273.15 + (value * 100 / 33);
            case UID_REAUMUR:
                return 273.15 + (value * 5 / 4);
            case UID_ROMER:
                return ((value - 7.5) * 40 / 21) + 273.15;
            default:
                return value;
        }
    }

    ///////////***   RANKINE   ***/////////////
     private double toRankine(final String type, final double value){
        // Source to Rankine, which is Kelvin times 9/5; 0 celsius gives 273.15 * 9 / 5 = 491.67.
        switch(type){
            case UID_CELSIUS:
                return (value + 273.15) * 9 / 5;
            case UID_FAHRENHEIT:
                return value + 459.67;
            case UID_KELVIN:
                return (value * 9 / 5);
            case UID_DELISLE:
                return 671.67 - (value * 6 / 5);
            case UID_NEWTON:
                return 491.67 + (value * 60 / 11);
            case UID_REAUMUR:
                return 491.67 + (value * 9 / 4);
            case UID_ROMER:
                return ((value - 7.5) * 24 / 7) + 491.67;
            default:
                return value;
        }
    }

    ///////////***   DE LISLE   ***/////////////
     private double toDelisle(final String type, final double value){
        // Source to Delisle, where higher temperatures give smaller values: 100 celsius gives 0
        // and 0 celsius gives 150.
        switch(type){
            case UID_CELSIUS:
                return (100 - value) * 3 / 2;
            case UID_FAHRENHEIT:
                return (212 - value) * 5 / 6;
            case UID_KELVIN:
                return (373.15 - value) * 3 / 2;
            case UID_RANKINE:
                return (671.67 - value) * 5 / 6;
            case UID_NEWTON:
                return (33 - value) * 50 / 11;
            case UID_REAUMUR:
                return (80 - value) * 15 / 8;
            case UID_ROMER:
                return (60 - value) * 20 / 7;
            default:
                return value;
        }
    }

    ///////////***   NEWTON   ***/////////////
     private double toNewton(final String type, final double value){
        // Source to Newton; 100 celsius gives 33, and 212 fahrenheit gives 180 * 11 / 60 = 33.
        switch(type){
            case UID_CELSIUS:
                return value * 33 / 100;
            case UID_FAHRENHEIT:
                return (value - 32) * 11 / 60;
            case UID_KELVIN:
                return (value - 273.15) * 33 / 100;
            case UID_RANKINE:
                return (value - 491.67) * 11 / 60;
            case UID_DELISLE:
                return 33 - (value * 11 / 50);
            case UID_REAUMUR:
                return value * 33 / 80;
            case UID_ROMER:
                return (value - 7.5) * 22 / 35;
            default:
                return value;
        }
    }

    ///////////***   RÉAUMUR   ***/////////////
     private double toReaumur(final String type, final double value){
        // Source to Réaumur; 100 celsius gives 80, and 212 fahrenheit gives 180 * 4 / 9 = 80.
        switch(type){
            case UID_CELSIUS:
                return value * 4 / 5;
            case UID_FAHRENHEIT:
                return (value - 32) * 4 / 9;
            case UID_KELVIN:
                return (value - 273.15) * 4 / 5;
            case UID_RANKINE:
                return (value - 491.67) * 4 / 9;
            case UID_DELISLE:
                return 80 - (value * 8 / 15);
            case UID_NEWTON:
                return value * 80 / 33;
            case UID_ROMER:
                return (value - 7.5) * 32 / 21;
            default:
                return value;
        }
    }

    ///////////***   RÖMER   ***/////////////
     private double toRomer(final String type, final double value){

		// Source to Rømer; the literal ids equal the UID constants, so the same strings match
		// here. 100 celsius gives 52.5 + 7.5 = 60.
		switch(type){
			case "celsius": return (value * 21 / 40) + 7.5;
            case "fahrenheit": return ((value - 32) * 7 / 24) + 7.5;
            case "kelvin": return ((value - 273.15) * 21 / 40) + 7.5;
            case "rankine": return ((value - 491.67) * 7 / 24) + 7.5;
            case "delisle": return 60 - (value * 7 / 20);
            case "newton": return ((value * 35 / 22) + 7.5);
            case "reaumur": return ((value * 21 / 32) + 7.5);
			default: return value;
		}
    }

   /**
    * type is the source scale id and uid the target; a null type or uid throws
    * NullPointerException.
    */
   public double convert(final String type, final String uid, final double value){
        if(type.equals(value)){
            return value;
        }

        // convert("celsius", "fahrenheit", 100) reaches toFahrenheit and returns 212.
        switch(uid){
            case UID_CELSIUS:
                return toCelsius(type, value);

            case UID_FAHRENHEIT:
                return toFahrenheit(type, value);

            case UID_KELVIN:
                return toKelvin(type, value);

            case UID_RANKINE:
                return toRankine(type, value);

            case UID_DELISLE:
                return toDelisle(type, value);
            
            case UID_NEWTON:
                return toNewton(type, value);

            case UID_REAUMUR:
                return toReaumur(type, value);

            case UID_ROMER:
                return toRomer(type, value);

            default:
                return value;
        }
    }

}
