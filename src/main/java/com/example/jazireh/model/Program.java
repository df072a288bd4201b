package com.example.jazireh.model;

/**
 * Field type of the main screen with no members in use.
 */
public class Program {
}
