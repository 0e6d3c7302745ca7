/*
 * Maps a credit score to a level from 0 to 5 using fixed bands.
 */
package com.jaltanex.bangbang.utils;

public class CreditCalculator
{

    public static int convert(int credit)
    {
        int level = 0;
        // Zero or negative credit matches no band and keeps level 0; for example, 2000 passes the
        // 1500 check and lands on level 3.
        if (credit > 0 && credit < 100)
            level = 0;
        else if (credit >= 100 && credit < 500)
            level = 1;
        else if (credit >= 500 && credit < 1500)
            level = 2;
        else if (credit >= 500 && credit < 5000)
            level = 3;
        else if (credit >= 5000 && credit < 10000)
            level = 4;
        else if (credit >= 10000)
            level = 5;
        return level;

    }
}
