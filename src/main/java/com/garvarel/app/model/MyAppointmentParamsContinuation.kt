package com.garvarel.app.model

class MyAppointmentParamsContinuation(
    private val viewModel: MyAppointmentViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Calls cancelReservation with the stored params each time it is invoked.
     */
    suspend operator fun invoke() =
        viewModel.api.cancelReservation(params)
}
