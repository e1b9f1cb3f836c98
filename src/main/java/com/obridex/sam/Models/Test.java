package com.obridex.sam.Models;

/**
 * Has no fields or methods.
 */
public class Test {
}
