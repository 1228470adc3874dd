package com.peltalor.strategy;

//Hands out every combination of r distinct indices out of 0..n-1 once, in lexicographic order.
class CombinationGenerator {
    private int n;
    private int[] current;
    private boolean more;

    CombinationGenerator(int n, int r) {
        this.n = n;
        current = new int[r];
        for (int i = 0; i < r; i++) {
            current[i] = i;
        }
        // More than n indices give no combination; an r of zero hands out one empty array.
        more = r >= 0 && r <= n;
    }

    boolean hasMore() {
        return more;
    }

    int[] getNext() {
        int[] result = current.clone();
        int r = current.length;
        // find the rightmost index that can still move up, then reset the ones after it
        int i = r - 1;
        // With n 4 and r 2, {0,3} stops at index 0 and becomes {1,2}.
        while (i >= 0 && current[i] == n - r + i) {
            i--;
        }
        if (i < 0) {
            more = false;
        } else {
            current[i]++;
            for (int j = i + 1; j < r; j++) {
                current[j] = current[j - 1] + 1;
            }
        }
        return result;
    }
}
