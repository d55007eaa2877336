/*
 * Grid of bytes addressed as (x, y) and stored row by row, so y picks the row and x the column;
 * toString prints 0 and 1 and leaves any other value blank, such as the -1 that d() fills in.
 */
package com.alipay.android.app.framework.minizxing;

import java.lang.reflect.Array;

public final class ByteMatrix
{

    /**
     * Indexed [y][x]: new ByteMatrix(3, 2) gives 2 rows of 3 bytes, and a(2, 1) reads row 1,
     * column 2.
     */
    private final byte a[][];
    /**
     * b is the width (the first constructor argument) and c the height; a() returns c and b()
     * returns b.
     */
    private final int b;
    private final int c;

    public ByteMatrix(int i, int j)
    {
        a = (byte[][])Array.newInstance(Byte.TYPE, new int[] {
            j, i
        });
        b = i;
        c = j;
    }

    public final byte a(int i, int j)
    {
        return a[j][i];
    }

    public final int a()
    {
        return c;
    }

    public final int b()
    {
        return b;
    }

    public final void a(int i, int j, int k)
    {
        a[j][i] = (byte)k;
    }

    public final void a(int i, int j, boolean flag)
    {
        byte abyte[] = a[j];
        int k;
        if(flag)
            k = 1;
        else
            k = 0;
        abyte[i] = (byte)k;
    }

    public final byte[][] c()
    {
        // Returns the backing array itself, so writes through it change this matrix.
        return a;
    }

    public final void d()
    {
        for(int i = 0; i < c; i++)
        {
            for(int j = 0; j < b; j++)
                a[i][j] = -1;
        }

    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder(2 * (c * b) + 2);
        for(int i = 0; i < c; i++)
        {
            for(int j = 0; j < b; j++)
                switch(a[i][j])
                {
                default:
                    stringbuilder.append("  ");
                    break;

                case 1: // '\001'
                    stringbuilder.append(" 1");
                    break;

                case 0: // '\0'
                    stringbuilder.append(" 0");
                    break;
                }
            stringbuilder.append('\n');
        }

        return stringbuilder.toString();
    }
}
