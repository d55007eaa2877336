/*
 * Produces sine samples by stepping a 16.16 fixed-point phase through one 65536-entry table shared
 * by all instances; setFrequency sets the step, and each nextSample call returns one sample.
 */
package com.alipay.audio.tone;

public final class ToneGenerator
{

    public ToneGenerator()
    {
        super();
        phase = 0L;
        phaseStep = 0L;
        int i = 65536;
        if(sineTable == null)
        {
            sineTable = new short[i];
            double d = 0.0D;
            for(int j = 0; j < i; j++)
            {
                sineTable[j] = (short)(int)(32767D * Math.sin(d));
                // Each step is 2π/65536, so the table holds exactly one full cycle.
                d += 0.000095873799242852573D;
            }

        }
    }

    public final short nextSample()
    {
        long l = 0x40000000L;
        long index = phase >> 16;
        int i = (int)(65535L & index);
        short word0 = sineTable[i];
        // The index is taken before stepping, and once it passes 65535, 2^32 (one table length in
        // phase units) is subtracted.
        phase += phaseStep;
        // wrap the phase once the table index has run past its range
        if(index >= 65536L)
            phase = (((phase - l) - l) - l) - l;
        return word0;
    }

    public final void setFrequency(int i)
    {
        // Example: 1000 gives 97,391,000, about 1486 table entries per sample.
        phaseStep = 97391 * i;
    }

    private static short sineTable[] = null;
    private long phase;
    private long phaseStep;

}
