/*
 * Checks that a phone string is exactly ten digits, optionally preceded by "1" or "+1", and strips
 * spaces, hyphens and parentheses so formatted input like "(555) 123-4567" can be checked
 * afterwards.
 */
package com.galleren.slydial.services.validation;

public class PhoneNumberMockValidator {
    public static boolean isValid(String phone) {
        if(phone==null)
            return false;
        // matches needs the whole string to be digits, so a letter anywhere fails this branch.
        if(phone.length()==10 && phone.matches("^[0-9]*"))
            return true;
        if(phone.length()==11 && phone.startsWith("1") && phone.substring(1).matches("^[0-9]*"))
            return true;
        if(phone.length()==12 && phone.startsWith("+1") && phone.substring(2).matches("^[0-9]*"))
            return true;
        return false;
    }
    public static String simplifyPhoneNumber(String phone){
        if(phone!=null)
            return phone.replaceAll(" ", "").replaceAll("-","").replaceAll("\\(","").replaceAll("\\)","");
        return null;
    }
}
