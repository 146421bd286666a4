package com.misara.entity;

/**
 * Answer to the review-state request; no caller reads more than the common keys.
 */
public class ShenHeRequestEntity extends RequestWrapEntity {
}
