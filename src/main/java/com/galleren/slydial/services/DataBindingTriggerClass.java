/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.galleren.slydial.services;

public class DataBindingTriggerClass {}
