/*
 * Scores the cell grid of a QR code symbol for mask choice, and tells which cells a given mask
 * number inverts. Each scoring method reads the grid as rows of bytes, treats 1 as a dark cell and
 * returns a penalty for one pattern: long same-valued runs, 2x2 same-valued blocks, finder-like
 * 1:1:3:1:1 runs, and imbalance of dark against light. The methods keep no state, and each call
 * scans the whole grid.
 */
package com.google.zxing.f.c;

final class e {
    // Sum of the horizontal and vertical run penalties.
    static int a(b bitMatrix) {
        return a(bitMatrix, true) + a(bitMatrix, false);
    }

    // Penalty for every 2x2 block of cells with the same value.
    static int b(b bitMatrix) {
        int next;
        byte[][] array = bitMatrix.c();
        int width = bitMatrix.b();
        int height = bitMatrix.a();
        int penalty = 0;
        // Both loops stop one short of the last row and column, because each block also reads
        // cells x+1 and y+1. For example, a 3x3 grid of one value holds four blocks, which scores
        // 4 * 3 = 12.
        for (int y = 0; y < height - 1; y++) {
            for (int x = 0; x < width - 1; x = x + 1) {
                byte b = array[y][x];
                if (b == array[y][x + 1]) {
                    // next first holds the row below, then is reused as the column to the right.
                    next = y + 1;
                    if (b == array[next][x]) {
                        next = x + 1;
                        if (b == array[y + 1][next]) {
                            penalty++;
                        }
                    }
                }
            }
        }
        return penalty * 3;
    }

    // Penalty for finder-like 1:1:3:1:1 patterns with four light cells on one side.
    static int c(b bitMatrix) {
        int rowEnd;
        byte[][] array = bitMatrix.c();
        int width = bitMatrix.b();
        int height = bitMatrix.a();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            int x = 0;
            while (x < width) {
                byte[] rowArray = array[y];
                // columnEnd is the seventh cell of the dark, light, dark, dark, dark, light, dark
                // run. Checking it against width keeps every index from x to x+6 inside the row.
                int columnEnd = x + 6;
                // A match counts only if the four cells before it (x-4 to x-1) or the four after
                // it (x+7 to x+10) are all light. The helper clamps ranges to the row, so cells
                // beyond the edge count as light.
                if (columnEnd < width && rowArray[x] == (byte) 1 && rowArray[x + 1] == (byte) 0 && rowArray[x + 2] == (byte) 1 && rowArray[x + 3] == (byte) 1 && rowArray[x + 4] == (byte) 1 && rowArray[x + 5] == (byte) 0 && rowArray[columnEnd] == (byte) 1 && (a(rowArray, x + -4, x) || a(rowArray, x + 7, x + 11))) {
                    penalty++;
                }
                rowEnd = y + 6;
                // The same test runs down column x from row y, with rowEnd bounding the seventh
                // cell.
                if (rowEnd < height && array[y][x] == (byte) 1 && array[y + 1][x] == (byte) 0 && array[y + 2][x] == (byte) 1 && array[y + 3][x] == (byte) 1 && array[y + 4][x] == (byte) 1 && array[y + 5][x] == (byte) 0 && array[rowEnd][x] == (byte) 1 && (a(array, x, y + -4, y) || a(array, x, y + 7, y + 11))) {
                    penalty++;
                }
                x++;
            }
        }
        // Each matched pattern, horizontal or vertical, adds 40.
        return penalty * 40;
    }

    // True if no dark cell lies in [start, end) of the row.
    private static boolean a(byte[] rowArray, int start, int end) {
        int index;
        // Clamping lets ranges run off the grid. At x = 0, the range -4 to 0 becomes empty and
        // returns true.
        int first = Math.max(start, 0);
        end = Math.min(end, rowArray.length);
        for (index = first; index < end; index++) {
            if (rowArray[index] == (byte) 1) {
                return false;
            }
        }
        return true;
    }

    // True if no dark cell lies in rows [start, end) of column x.
    private static boolean a(byte[][] array, int x, int start, int end) {
        int index;
        // Like the row version, this clamps the range to the grid, so rows outside it count as
        // light.
        end = Math.min(end, array.length);
        for (index = Math.max(start, 0); index < end; index++) {
            if (array[index][x] == (byte) 1) {
                return false;
            }
        }
        return true;
    }

    // Penalty for the deviation of the dark cell ratio from 50%.
    static int d(b bitMatrix) {
        int numDarkCells = 0;
        byte[][] array = bitMatrix.c();
        int width = bitMatrix.b();
        int height = bitMatrix.a();
        for (int y = 0; y < height; y++) {
            byte[] rowArray = array[y];
            for (int x = 0; x < width; x++) {
                if (rowArray[x] == (byte) 1) {
                    numDarkCells++;
                }
            }
        }
        // abs(2 * dark - total) * 10 / total gives the distance from half dark in whole 5% steps,
        // using integer division, and each step scores 10. For a 21x21 grid, 441 cells, with 260
        // dark: |520 - 441| = 79, 79 * 10 = 790, 790 / 441 = 1, and 1 * 10 = 10.
        return (Math.abs((numDarkCells << 1) - (bitMatrix.a() * bitMatrix.b())) * 10) / (bitMatrix.a() * bitMatrix.b()) * 10;
    }

    // Whether the given mask pattern flips the cell at (x, y).
    static boolean a(int maskPattern, int x, int y) {
        // x is the column and y the row. A true result means the mask inverts that cell, and any
        // mask number outside 0 to 7 throws.
        switch (maskPattern) {
            case 0:
                return ((y + x) & 1) == 0;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                return (((y / 2) + (x / 3)) & 1) == 0;
            case 5:
                // The product is computed once and tested both for evenness and for divisibility
                // by 3.
                int temp = y * x;
                return ((temp & 1) + (temp % 3)) == 0;
            case 6:
                int temp2 = y * x;
                return (((temp2 & 1) + (temp2 % 3)) & 1) == 0;
            case 7:
                return ((((y * x) % 3) + ((y + x) & 1)) & 1) == 0;
            default:
                throw new IllegalArgumentException(new StringBuilder(String.valueOf("Invalid mask pattern: ")).append(maskPattern).toString());
        }
    }

    // Penalty for runs of five or more same-valued cells along rows or columns.
    private static int a(b bitMatrix, boolean isHorizontal) {
        int j;
        // For horizontal scans, the outer loop walks the rows and the inner loop walks the cells
        // within a row. For vertical scans, the two roles are swapped.
        int maxI = isHorizontal ? bitMatrix.a() : bitMatrix.b();
        int maxJ = isHorizontal ? bitMatrix.b() : bitMatrix.a();
        byte[][] array = bitMatrix.c();
        int penalty = 0;
        for (int i = 0; i < maxI; i++) {
            int numSameBitCells = 0;
            // -1 never equals a cell value of 0 or 1, so the first cell of each line always starts
            // a new run of length 1.
            byte prevBit = (byte) -1;
            for (j = 0; j < maxJ; j++) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        // A run of n cells, with n of 5 or more, scores 3 + (n - 5); for example,
                        // a run of 7 scores 5.
                        penalty += (numSameBitCells - 5) + 3;
                    }
                    numSameBitCells = 1;
                    prevBit = bit;
                }
            }
            // This adds the last run of the line, which ends at the grid edge instead of at a
            // change of value.
            if (numSameBitCells >= 5) {
                penalty += (numSameBitCells - 5) + 3;
            }
        }
        return penalty;
    }
}
