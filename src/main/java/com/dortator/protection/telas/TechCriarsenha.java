package com.dortator.protection.telas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dortator.protection.Principal;
import com.dortator.protection.R;
import com.dortator.protection.TechSplash;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Password-creation screen: saves the typed password to the private file that TechSplash reads,
 * then opens the main screen.
 */
public class TechCriarsenha extends AppCompatActivity {
    EditText senha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.criarsenha);
        senha = findViewById(R.id.senha);

        Button salvar = findViewById(R.id.salvar);
        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salvarSenha();
            }
        });
    }

    /**
     * An empty storetext.txt means "no password" to the splash, so an empty field saves nothing.
     */
    public void salvarSenha() {
        String texto = senha.getText().toString();
        // Only the exact empty string is refused; a password of spaces is saved as typed.
        if (texto.equals("")) {
            Toast.makeText(this, R.string.senhavazia, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // MODE_PRIVATE replaces any earlier contents, so the file always holds just the last
            // password saved.
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput(TechSplash.STORETEXT, MODE_PRIVATE));
            out.write(texto);
            out.close();

            // Principal opens only after the write and close succeed; on an IOException this
            // screen stays and the user sees no message.
            startActivity(new Intent(this, Principal.class));
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
