package com.garvarel.sj.bean

/**
 * The data of a sent verification code. Callers read none of its fields.
 */
class VerifyCodeBean
