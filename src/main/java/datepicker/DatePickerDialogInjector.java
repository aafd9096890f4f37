package datepicker;

import com.lanmetor.ui.date.DatePickerDialog;

/**
 * Injects the members of a DatePickerDialog; Hilt_DatePickerDialog casts its component to this type.
 */
public interface DatePickerDialogInjector {
  void injectDatePickerDialog(DatePickerDialog instance);
}
