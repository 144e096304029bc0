/*
 * A MIDlet that builds an LWUIT tabbed screen for picking a photo or video, filling in title,
 * country, town and description, and uploading the result through Sender. startApp runs its setup
 * on a BackgroundTask. That setup opens the FileMemory store, loads remembered credentials, picks
 * or restores the interface language and then builds the Main, Options, Help and Exit tabs. The
 * main tab's listeners fill one shared Parcel, while the options tab writes REMEMBER and GPS flags
 * into fm that the main tab and account dialog read later. The dialogs are modal: each caller
 * blocks in showDialog until a button disposes the dialog, then reads back what the listener
 * stored. fm and localizer are read by nearly every method, so they must be created before any tab
 * or dialog is built.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.ButtonGroup;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.ComboBox;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;

import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.midlet.MIDlet;

/**
 * Besides being the MIDlet, the class is the form's command listener, and its actionPerformed ends
 * the app straight away.
 */
public class ImageSenderGUI extends MIDlet implements ActionListener {
    
    /*Buttons Style creator*/
    public void setButtonStyle(Button b,int top,int bottom,int left,int right){
        // Builds two styles with the same margins and one round border, then gives them to the
        // button. The normal state gets the plain border; the selected (focused) state gets the
        // pressed version plus a grey background. Arguments follow LWUIT's setMargin order of top,
        // bottom, left, right, so setButtonStyle(ok,30,0,50,50) leaves 30 pixels above and 50 on
        // each side.
        Style selectedButton = new Style() ;
        selectedButton.setBgColor(0xB4B4B4,true);
        selectedButton.setMargin(top,bottom,left,right);
        // One border object serves both states, so the pressed look is derived from the same
        // corner radius and colour.
        Border border = Border.createRoundBorder(15,15,0x000000);
        selectedButton.setBorder(border.createPressedVersion());
        Style normalButton = new Style();
        normalButton.setMargin(top,bottom,left,right);
        normalButton.setBorder(border);
        b.setStyle(normalButton);
        b.setSelectedStyle(selectedButton);
        b.setAlignment(Component.CENTER);
    }
    /**
     * Created inside startApp's background task, so it is null until then; every label, tab and
     * dialog text is looked up through it.
     */
    public Localization localizer;
    /**
     * The single upload record shared by all listeners: account and password come from storage or
     * the account dialog, file from the image button, and the remaining fields are filled when
     * Send is pressed.
     */
    public Parcel parcel = new Parcel();
    /**
     * Opened in startApp and closed in destroyApp; options are stored and compared as strings such
     * as "true" and "false".
     */
    FileMemory fm;
    

   public void startApp() {
      // Display.init must run before any LWUIT component is created, which is why it comes ahead
      // of the background task.
      Display.init(this);
      //The emulator takes input once startApp returns, so the language dialog waits on a thread of its own
      new BackgroundTask() {
      public void performTask() {
      Form f = new Form("MT Media Uploader");
      BoxLayout boxLayout = new BoxLayout(BoxLayout.Y_AXIS) ;
      f.setLayout(boxLayout) ;
      /*FIRST TIME*/
      //Init the filememory.
      fm = new FileMemory("ImageSender");
      // Remembered credentials are copied into parcel at startup, so a send can pass the account
      // check without the user opening the account dialog.
      if (fm.fieldIs("REMEMBER", "true")){
          parcel.account = fm.getOptionValue("USERNAME");
          parcel.password = fm.getOptionValue("PASSWORD");
      }
        // Must exist before chooseLangDialog, which enumerates this object's languages.
        localizer = new Localization();
      // On the first run the user must pick a language; the choice is stored and FIRST_TIME is set
      // to "false", so later launches take the else branch. chooseLangDialog blocks until OK is
      // pressed.
      if (fm.fieldIs("FIRST_TIME", "true")){//Is the first time you run the app
        String chosenLanguage = chooseLangDialog(true);
        localizer.setLanguage(chosenLanguage);
        fm.setOptionValue("LANGUAGE", chosenLanguage);
        fm.setOptionValue("FIRST_TIME", "false");
          System.out.println("CHOSEN "+chosenLanguage);
      } else {
          // Later launches restore the stored language. The Options tab only rewrites this key, so
          // a language change shows up on the next launch.
          localizer.setLanguage(fm.getOptionValue("LANGUAGE"));
      }
      
      // Tab order matters: the send handler jumps to index 1 (Options) and the Exit tab's No
      // button returns to index 0 (Main).
      TabbedPane tabbedPane = new TabbedPane(Component.TOP);

       tabbedPane.addTab(localizer.getMessage("MAIN"), createMainTab(tabbedPane)) ;
       tabbedPane.addTab(localizer.getMessage("OPTIONS"), createOptionsTab()) ;
       tabbedPane.addTab(localizer.getMessage("HELP"), createHelpTab()) ;
       tabbedPane.addTab(localizer.getMessage("EXIT"), createExitTab(tabbedPane)) ;
        f.addComponent(tabbedPane);
        
        
        // Any command on this form reaches this MIDlet's actionPerformed, which calls
        // notifyDestroyed directly rather than going through destroyApp.
        f.setCommandListener(ImageSenderGUI.this);
        f.show();
      }
      }.start();
    }

    
   public void alertDialog(String message) {
       // Modal message box. It returns only after OK disposes it, so a caller on a background task
       // waits here before continuing.
       final Dialog d = new Dialog(localizer.getMessage("ALERT"));
       BoxLayout boxLayout = new BoxLayout(BoxLayout.Y_AXIS);
       d.setLayout(boxLayout);

        // A read-only, unfocusable TextArea wraps long messages and leaves OK as the only
        // focusable component. Its text colour is copied from the dialog so it matches the dialog
        // theme.
        TextArea alertMessage = new TextArea();
        alertMessage.setBorderPainted(false);
        alertMessage.setEditable(false);
        alertMessage.setFocusable(false);
        alertMessage.getStyle().setFgColor(d.getStyle().getFgColor());
        alertMessage.setText(message);
        alertMessage.getStyle().setPadding(5, 5, 5, 5);
        alertMessage.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        d.addComponent(alertMessage);
       final Button okButton = new Button(localizer.getMessage("OK"));
        setButtonStyle(okButton,30,0,50,50);
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                d.dispose();
            }
        });
       d.addComponent(okButton);
        d.showDialog();
    }
    
    public String setFileDialog() {
       // Returns the chosen leaf as a path string, or the literal "Nothing" when Cancel is
       // pressed. Callers test for that sentinel.
       final Dialog d = new Dialog("");
       BoxLayout boxLayout = new BoxLayout(BoxLayout.Y_AXIS) ;
       d.setLayout(boxLayout);
       d.setTransitionInAnimator(CommonTransitions.createFade(750));
       d.setTransitionOutAnimator(CommonTransitions.createFade(750).copy(true));
        Label text = new Label(localizer.getMessage("FILESELEC")) ;
       d.addComponent(text);
       // Both listeners write their answer into tree.result, which is read once showDialog returns
       // after a dispose.
       final TreeComponent tree = new TreeComponent(new FileTreeModel());
       tree.setScrollableY(true);
       d.addComponent(tree);
       final Button cancelButton = new Button(localizer.getMessage("CANCEL"));
       setButtonStyle(cancelButton,30,0,40,40);
       cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                tree.result = "Nothing";
                d.dispose();
            }
        });
       // Cancel is placed inside the tree container rather than directly in the dialog, so it
       // scrolls with the file list.
       tree.addComponent(cancelButton);
       tree.addLeafListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               // The selected item is used as a path that the image handler later opens with
               // Connector.open as a FileConnection.
               tree.result = (String)tree.getSelectedItem();
               d.dispose();
           }
       });
        d.showDialog();
        return tree.result ;
    }
    
    public void setAccountDialog(){
        // Asks for username and password. Pressing OK copies both into parcel and, only when
        // REMEMBER is "true", also saves them in fm.
        final Dialog d = new Dialog("");
       BoxLayout boxLayout = new BoxLayout(BoxLayout.Y_AXIS) ;
       d.setLayout(boxLayout);
       d.setTransitionInAnimator(CommonTransitions.createFade(750));
       d.setTransitionOutAnimator(CommonTransitions.createFade(750).copy(true));
       final TextField user; 
       final TextField pass;
       // With REMEMBER on, the fields are prefilled from storage; otherwise they start empty, even
       // if parcel already holds credentials.
       if (fm.fieldIs("REMEMBER", "true")){
           user = new TextField(fm.getOptionValue("USERNAME")) ;
           pass = new TextField(fm.getOptionValue("PASSWORD")) ;
           
       } else {
           user = new TextField("");
           pass = new TextField("");
       }
       
        // The PASSWORD constraint masks the typed characters.
        pass.setConstraint(TextArea.PASSWORD); 
        Label userl = new Label(localizer.getMessage("USERNAME"));
        Label passl = new Label(localizer.getMessage("PASSWORD"));
        user.getStyle().setMargin(10,0,0,0);
        pass.getStyle().setMargin(10,0,0,0);
        userl.getStyle().setMargin(20,0,0,0);
        passl.getStyle().setMargin(20,0,0,0);
        d.addComponent(userl);
        d.addComponent(user);
        d.addComponent(passl);
        d.addComponent(pass);
        final Button okButton = new Button("Ok");
        setButtonStyle(okButton,30,0,50,50);
        d.addComponent(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                parcel.account = user.getText();
                parcel.password = pass.getText();
                if (fm.fieldIs("REMEMBER", "true")){
                fm.setOptionValue("USERNAME", parcel.account);
                fm.setOptionValue("PASSWORD", parcel.password);
                }
                d.dispose();
            }
        });
        d.showDialog();
    }
    public Dialog thumbnailDialog(){
       // Returns a button-less "please wait" dialog without showing it. The caller shows it
       // non-modally with showPacked(...,false) and disposes it itself once the thumbnail is
       // built.
       final Dialog d = new Dialog("");
       BoxLayout boxLayout = new BoxLayout(BoxLayout.Y_AXIS) ;
       d.setLayout(boxLayout);
       d.addComponent(new Label(localizer.getMessage("THUMB1"))) ;
       d.addComponent(new Label(localizer.getMessage("THUMB2"))) ;
       return d;
    }
    
    public String chooseLangDialog(boolean caption) {
       // Lists one radio button per language, skipping "Default", and returns the text of the
       // selected button. That text is the name passed to localizer.setLanguage and stored under
       // LANGUAGE. caption adds a heading, which is used on the first run only.
       final Dialog d = new Dialog("");
       BoxLayout boxLayout = new BoxLayout(BoxLayout.Y_AXIS) ;
       d.setLayout(boxLayout);
       d.setTransitionInAnimator(CommonTransitions.createFade(750));
       d.setTransitionOutAnimator(CommonTransitions.createFade(750).copy(true));
        if (caption) d.addComponent(new Label("Lang. Selection:")) ;
       final ButtonGroup group = new ButtonGroup();
       Enumeration langs = localizer.getLanguages();
       RadioButton rbutton;
       while (langs.hasMoreElements()){
           String lang = (String)langs.nextElement();
           if (lang.compareTo("Default")!=0) {
               rbutton = new RadioButton(lang);
               rbutton.setFocusable(true);
               group.add(rbutton);
               Style selectedRButton =  new Style();
               selectedRButton.setBgColor(0xc4c4c4,true);
               rbutton.setSelectedStyle(selectedRButton);
               d.addComponent(rbutton);
           }
       }
       // Preselects the first listed language, so pressing OK without touching the list still
       // returns a language.
       group.setSelected(0);
       final Button okButton = new Button("Ok");
        setButtonStyle(okButton,30,0,50,50);
        d.addComponent(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                d.dispose();
            }
        });
        d.showDialog();
        // Read after showDialog returns, when OK has disposed the dialog.
        return group.getRadioButton(group.getSelectedIndex()).getText();
    }
    
    
    //This tab contains the app
    public Container createMainTab(final TabbedPane tab){
       // Builds the upload form. tab is passed in so the send handler can switch to Options when
       // account details are missing.
       Container mainForm = new Container();
       mainForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
       
       final Button imageButton = new Button("");
       // The screen width sizes the image button: 30% margins on each side and a thumbnail 40%
       // wide. For a width of 240, that gives 72-pixel side margins and a 96x96 thumbnail.
       final int width = Display.getInstance().getDisplayWidth();
       setButtonStyle(imageButton,0,0,0,0);
       // Both normal and selected styles get the same margins, overriding the zero margins
       // setButtonStyle just set, so the button does not shift when focused.
       imageButton.getStyle().setMargin(10,5,(int)(width*0.3),(int)(width*0.3));
       imageButton.getSelectedStyle().setMargin(10,5,(int)(width*0.3),(int)(width*0.3));
       Label chooseLabel = new Label(localizer.getMessage("CHOOSEIM"));
       chooseLabel.getStyle().setMargin(0,10);
       mainForm.addComponent(chooseLabel);
       mainForm.addComponent(imageButton);
        
        try {
                String str = "images/photo2.jpg";
                // The placeholder icon is loaded from the jar through Localization's class loader.
                // An IOException is only printed, leaving the button without an icon.
                Image palette = Image.createImage(Localization.class.getResourceAsStream(str));
                imageButton.setIcon(Thumbnailer.createThumbnail(palette,(int)(width*0.4),(int)(width*0.4)));
            } catch (IOException e) {
                e.printStackTrace();
            }
       
       //Labels and TextFields
       Label titleLabel = new Label(localizer.getMessage("TITLE"));
       Label countryLabel = new Label(localizer.getMessage("COUNTRY"));
       Label townLabel = new Label(localizer.getMessage("TOWN"));
       Label descriptionLabel = new Label(localizer.getMessage("DESCRIPTION"));
       //Combo box
       final ComboBox countries = new ComboBox(localizer.countries);
       // COUNTRYID holds the combo index saved at the last send. An empty value means nothing was
       // saved yet, so the default selection stays.
       String stCountry = fm.getOptionValue("COUNTRYID");
       if (stCountry.length() != 0) countries.setSelectedIndex(Integer.parseInt(stCountry), true);
       countries.getSelectedStyle().setBgColor(0xB4B4B4);
       // Keeps the combo grey while it has focus and turns it white when focus leaves, by changing
       // the unselected style.
       countries.addFocusListener(new FocusListener(){
                public void focusGained(Component cmp) {
                    cmp.getUnselectedStyle().setBgColor(0xB4B4B4);
                }
                public void focusLost(Component cmp) {
                    cmp.getUnselectedStyle().setBgColor(0xffffff);
                }
            });

       
       final TextField title = new TextField();
       // Prefilled with the town saved by the last send that had a non-empty town.
       final TextField towns = new TextField(fm.getOptionValue("TOWN"));
       final TextField description = new TextField();
       description.setRows(2);
       mainForm.addComponent(titleLabel);
       mainForm.addComponent(title);
       mainForm.addComponent(countryLabel);
       mainForm.addComponent(countries);
       mainForm.addComponent(townLabel);
       mainForm.addComponent(towns);
       mainForm.addComponent(descriptionLabel);
       mainForm.addComponent(description);
       final Label proStatus = new Label(localizer.getMessage("STOPPED"));
       mainForm.addComponent(proStatus);
       final Button sendButton = new Button("Send!!");
       
       setButtonStyle(sendButton,20,10,60,60);
       mainForm.addComponent(sendButton);
        
        
       //Events
       imageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // "Nothing" is the cancel sentinel from setFileDialog, so the handler does nothing
                // when the user cancels.
                final String file = setFileDialog();
                if (file.compareTo("Nothing")!=0){
                String extension = Sender.getExtension(file);
                boolean isVideo = Sender.isFileVideo(extension);
                boolean isImage = Sender.isFileImage(extension);
                System.out.println("Image Clicked "+file);
                // If reading the size fails, size stays at maxVideoSize. Because the test below is
                // strictly greater-than, a video then passes the size check.
                long size = Sender.maxVideoSize;
                try{
                    FileConnection fc = (FileConnection)Connector.open(file);
                    size = fc.fileSize();
                    fc.close();
                } catch(Exception e){
                    e.printStackTrace();
                }
                // An oversized file only raises an alert; parcel.file and the icon keep their
                // previous values.
                if ((isVideo && (size > Sender.maxVideoSize))||(isImage && size > Sender.maxImageSize)){
                 alertDialog(localizer.getMessage("TOOBIG"));
                } else {
                // Videos are not decoded: a fixed camera icon is shown, and parcel.file is set
                // only if that icon loads.
                if (isVideo) {
                    System.out.println("Is a video!");
                    //Video
                    try {
                   String str = "images/camera.jpg";
                   Image video = Image.createImage(Localization.class.getResourceAsStream(str));
                   imageButton.setIcon(Thumbnailer.createThumbnail(video,(int)(width*0.4),(int)(width*0.4)));
                   parcel.file = file;
                    } catch (IOException e) {
                        e.printStackTrace();   
                    }
                } else {
                    if (isImage) {
                        //Thumbnail is built in the background while a wait dialog is shown
                        new BackgroundTask() {
                            public void performTask() {
                               Dialog d = thumbnailDialog();
                               d.showPacked("Center", false);
                               try {
                                   Image thumbnail = Image.createImage(Sender.getImage(file));
                                   imageButton.setIcon(Thumbnailer.createThumbnail(thumbnail,(int)(width*0.4),(int)(width*0.4)));
                               } catch (Exception e){
                                    alertDialog(localizer.getMessage("ITSNOTIMAGE"));         
                                    e.printStackTrace();
                                }
                               d.dispose();
                            }
                        }.start();
                        // Runs right after the task starts, so parcel.file is set even if the
                        // thumbnail later fails to decode.
                        parcel.file = file;
                    } else {
                    //Unknown
                        alertDialog(localizer.getMessage("ITSNOTIMVID"));
                        // For a file that is neither image nor video, the placeholder icon comes
                        // back and parcel.Reset runs, but only if the placeholder loads without an
                        // IOException.
                        try {
                                String str = "images/photo2.jpg";
                                Image palette = Image.createImage(Localization.class.getResourceAsStream(str));
                                imageButton.setIcon(Thumbnailer.createThumbnail(palette,(int)(width*0.4),(int)(width*0.4)));
                                parcel.Reset();
                            } catch (IOException e) {
                                alertDialog(localizer.getMessage("ITSNOTIMAGE")); 
                                e.printStackTrace();   
                            }
                
                    }
                  }
                 }
                }
            }
        });
       
       sendButton.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
                // Disabling Send for the whole attempt stops a second press from starting another
                // upload while this one is running.
                sendButton.setEnabled(false);
                proStatus.setFocusable(true);
                proStatus.setText(localizer.getMessage("SENDING1"));
                proStatus.repaint();
                int selCountry = countries.getSelectedIndex();
                // The country is sent and stored as its index in the combo, so the third entry
                // becomes "2"; the same value feeds COUNTRYID, which restores the selection on the
                // next launch.
                parcel.country = Integer.toString(selCountry);
                System.out.println(parcel.country);
                fm.setOptionValue("COUNTRY", parcel.country);
                fm.setOptionValue("COUNTRYID", String.valueOf(selCountry));
                parcel.description = description.getText();
                // GPS is read only when the option is "true". Code 1 (no GPS) and code 2 (timeout)
                // raise an alert, any other code passes silently, and the send continues in every
                // case.
                if (fm.fieldIs("GPS", "true")){
                 int success = parcel.gps.getValues();
                 switch (success){
                     case 0 : // All ok
                        break;
                     case 1: //No gps available
                        alertDialog(localizer.getMessage("NOGPS"));
                        break;
                     case 2: //Timeout
                        alertDialog(localizer.getMessage("GPSTIMEOUT")); 
                        break;
                  }
                }
                // An empty town field leaves parcel.town as it was, so a town from an earlier send
                // in this session is kept.
                if (towns.getText().length()!=0){
                 parcel.town = towns.getText();
                 fm.setOptionValue("TOWN", parcel.town);
                }
                parcel.title = title.getText();
                           
                // When parcel.isReady() is false, the else branch picks one message by checking,
                // in order, credentials, file, town and title.
                if (parcel.isReady()){
                    proStatus.setText(localizer.getMessage("SENDING2"));
                    proStatus.repaint();
                    // Both tasks share this sender. The first shows sender.mytp.percent next to
                    // the SENDING2 text and then sleeps 100 ms; the second runs the upload.
                    final Sender sender = new Sender();
                    new BackgroundTask() {
                            public void performTask() {
                               try {
                                   proStatus.setText(localizer.getMessage("SENDING2")+": "+Integer.toString(sender.mytp.percent)+"%");
                                   proStatus.repaint();
                                   Thread.sleep(100);
                               } catch (InterruptedException ex) {
                                   ex.printStackTrace();
                                }
                                
                            }
                    }.start(); 
                    new BackgroundTask() {
                            public void performTask() {
                                // sender.status decides the outcome. "Unhandled" means not sent,
                                // "OK" means uploaded and clears title and description (country
                                // and town are kept for the next upload), and any other value is
                                // shown as the server's reply.
                                sender.Send(parcel , proStatus);
                                String sendingStatus = sender.status;
                                System.out.println("SENDING STATUS:"+sendingStatus);
                                 if (sendingStatus.compareTo("Unhandled")==0){
                                    alertDialog(localizer.getMessage("NOSENT")) ;
                                 } else {
                                    if (sendingStatus.compareTo("OK")==0){
                                        alertDialog(localizer.getMessage("FILEUPLOADED")) ;
                                        title.setText("");
                                        parcel.title = "";
                                        description.setText("");
                                        parcel.description = "";
                                    } else {
                                        alertDialog(localizer.getMessage("SERVERRESP")+sendingStatus );
                                    }
                                }
                                // In the ready branch, the button and status are restored only
                                // here, after Send returns.
                                sendButton.setEnabled(true);
                                proStatus.setFocusable(false);
                                proStatus.setText(localizer.getMessage("STOPPED"));
                                proStatus.repaint();
                            }
                    }.start();       
                } else {
                    // Missing credentials take priority over every other check and switch to the
                    // Options tab, where the account button is.
                    if ((parcel.account.compareTo("")!=0)&&(parcel.password.compareTo("")!=0)){
                        if (parcel.file.compareTo("")==0){
                            alertDialog(localizer.getMessage("NOFILE"));
                            } else {
                            if (towns.getText().length()==0){
                                alertDialog(localizer.getMessage("PLEATOWN"));
                            } else {
                                if ( title.getText().length()==0){
                                alertDialog(localizer.getMessage("PLEATITLE"));
                                }
                             }
                            }
                        } else {
                           alertDialog(localizer.getMessage("ACCDETAILS"));
                           tab.setSelectedIndex(1);//Go to options
                           tab.requestFocus();
                        }
                // No upload task runs in this branch, so the button and status are restored right
                // away.
                sendButton.setEnabled(true);
                proStatus.setFocusable(false);
                proStatus.setText(localizer.getMessage("STOPPED"));
                proStatus.repaint();
              }
                }});
       
     return mainForm;
    }
    
    
    
    //This tab contains the options
    public Container createOptionsTab(){
       // Holds the account and language buttons and the checkboxes that write their flags into fm.
       Container optionsForm = new Container();
       optionsForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
       //The buttons
       final Button accountButton = new Button(localizer.getMessage("SETACC"));
       final Button langButton = new Button(localizer.getMessage("SETLANG"));
       setButtonStyle(accountButton,30,0,30,30);
       setButtonStyle(langButton,30,30,30,30);
       optionsForm.addComponent(accountButton);
       optionsForm.addComponent(langButton);
       // Only the stored LANGUAGE key changes; localizer and the tabs already built keep the
       // current language, which is why a restart message follows.
       langButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                String lang = chooseLangDialog(false);
                fm.setOptionValue("LANGUAGE", lang);
                alertDialog(localizer.getMessage("CHANGEREBOOT"));
            }
        });
       accountButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setAccountDialog();
            }
        });
       //CheckBoxes
       
       final CheckBox gps = new CheckBox(localizer.getMessage("GPS"));
       // This checkbox is disabled and has no listener, so it neither reads nor writes any stored
       // option.
       CheckBox autocompletion = new CheckBox(localizer.getMessage("AUTOCOMPLETION"));
       final CheckBox remember = new CheckBox(localizer.getMessage("REMEMACCOUNT"));
       // Checkbox states start from the stored flags, so they show what startApp and the account
       // dialog will use.
       if (fm.fieldIs("REMEMBER", "true"))remember.setSelected(true);
       if (fm.fieldIs("GPS", "true"))gps.setSelected(true);
       gps.setEndsWith3Points(true);
       autocompletion.setEndsWith3Points(true);
       autocompletion.getSelectedStyle().setBgColor(0xB4B4B4);
       remember.setEndsWith3Points(true);
       remember.getSelectedStyle().setBgColor(0xB4B4B4);
       autocompletion.setEnabled(false);
       
       gps.setEnabled(false);
       gps.getSelectedStyle().setBgColor(0xB4B4B4);
       optionsForm.addComponent(remember);
       optionsForm.addComponent(gps);
       optionsForm.addComponent(autocompletion);
       // Writes the same "true" and "false" strings that the send handler's fieldIs("GPS","true")
       // compares against.
       gps.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               if (gps.isSelected()){
                   fm.setOptionValue("GPS", "true");
               } else {
                   fm.setOptionValue("GPS", "false");
               }
               }});
       // Unchecking only sets REMEMBER to "false": USERNAME and PASSWORD stay in fm, but they are
       // no longer loaded at startup or written by the account dialog.
       remember.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               if (remember.isSelected()){
                   fm.setOptionValue("REMEMBER", "true");
               } else {
                   fm.setOptionValue("REMEMBER", "false");
               }
               }});
    
    
     return optionsForm;
    }
    //This tab contains the help
    public Container createHelpTab(){
       // The Help tab is an empty vertical container.
       Container helpForm = new Container();
       helpForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
     return helpForm;
    }
    //This tab contains the exit button
    public Container createExitTab(final TabbedPane tab){
       // Confirmation page: its question text is styled like alertDialog's, Yes ends the app and
       // No returns to the Main tab.
       Container exitForm = new Container();
       exitForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
       TextArea exitQuestion = new TextArea();
       exitQuestion.setBorderPainted(false);
       exitQuestion.setEditable(false);
       exitQuestion.setFocusable(false);
       exitQuestion.getStyle().setFgColor(exitForm.getStyle().getFgColor());
       exitQuestion.setText(localizer.getMessage("EXITQUESTION"));
       exitQuestion.getStyle().setPadding(20, 20, 25, 25);
       exitQuestion.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
       
       exitForm.addComponent(exitQuestion);
       final Button yesButton = new Button(localizer.getMessage("YES"));
       final Button noButton = new Button(localizer.getMessage("NO"));
       setButtonStyle(yesButton,0,0,60,60);
       setButtonStyle(noButton,10,20,60,60);
       yesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // destroyApp runs on a BackgroundTask rather than directly in the button's
                // listener.
                new BackgroundTask() {
                    public void performTask() {
                        destroyApp(true);
                    }
                }.start();
            }
        });
       noButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Index 0 is the Main tab, following the order tabs were added in startApp.
                tab.setSelectedIndex(0);//Go to main
            }
        });
       exitForm.addComponent(yesButton);
       exitForm.addComponent(noButton);
       return exitForm;
    }
    
    
    
    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // fm is closed before notifyDestroyed and is assumed non-null, which holds once startApp's
        // task has created it.
        fm.close();
        notifyDestroyed();
    }
    
    public void actionPerformed(ActionEvent ae) {
        // Reached through the form's command listener; it ends the MIDlet without calling
        // fm.close.
        notifyDestroyed();
    }

}
