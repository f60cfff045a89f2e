/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.evlevia.hlystaff.model;

public class Chat {

}
