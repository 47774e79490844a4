/*
 * Stand-in for the billing library's purchase details: the game reads none of them.
 */
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
