package coil

/**
 * The cancel button's callback of AgreementCheckboxPromptDialog (LoginAction uses kind 15,
 * RegisterAction kind 21). The dialog dismisses itself before calling it, so nothing is left to do.
 */
class f_2(@JvmField val mode: Int) : () -> Unit {
    override fun invoke() {}
}
