/*
 * Turns progress toward one requirement into a share of maxPercent, capped once amount reaches
 * requirement; for example, 3 of 4 with maxPercent 50 gives 37.5.
 */
package com.GalbeBex.anitensura.Races;

public class EvolutionReqChecker {
    public static double getReqPercent(double amount, double requirement, double maxPercent) {
        double reqPercent = 0.0;

        if (amount >= requirement) {
            reqPercent = maxPercent;
        } else {
            reqPercent = (amount * maxPercent / requirement);
        }

        return reqPercent;
    }
}
