package com.example.jazireh.data;

/**
 * Field type of the main screen with no members in use.
 */
public class ReportDao {
}
